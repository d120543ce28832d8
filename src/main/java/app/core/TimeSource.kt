package app.core

typealias TimeSource = app.util2.TimeUtils
