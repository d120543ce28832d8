package app.auth

typealias SignInFailureListener = app.tournament.ui.LoginErrorListener
