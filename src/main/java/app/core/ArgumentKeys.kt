package app.core

typealias ArgumentKeys = app.util.ArgumentKeys
