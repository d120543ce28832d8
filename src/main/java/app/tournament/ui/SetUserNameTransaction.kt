package app.tournament.ui

typealias SetUserNameTransaction = DeferredTransaction
