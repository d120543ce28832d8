package app

typealias TimeUtils = app.util2.TimeUtils
