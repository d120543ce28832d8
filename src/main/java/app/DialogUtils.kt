package app

typealias DialogUtils = app.util.DialogUtils
