package app.tournament.ui

typealias AnonymousLoginListener = AuthCompleteListener
