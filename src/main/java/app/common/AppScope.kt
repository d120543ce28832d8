package app.common

typealias AppScope = app.util.AppScope
