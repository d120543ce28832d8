package app.scoring

typealias Account = app.model3.Account
