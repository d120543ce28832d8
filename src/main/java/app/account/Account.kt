package app.account

typealias Account = app.model3.Account
