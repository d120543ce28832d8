package app.core

typealias AppScope = app.util.AppScope
