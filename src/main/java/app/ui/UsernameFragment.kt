package app.ui

typealias UsernameFragment = app.tournament.ui.UsernameFragment
