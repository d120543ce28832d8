package app.auth

typealias AuthFunctionFailureListener = app.tournament.ui.LoginErrorListener
