package app.util

/** Resource strings and list helpers: app.launcher.Rounds. */
typealias Rounds = app.launcher.Rounds
