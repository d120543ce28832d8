package resources

typealias Rounds = app.launcher.Rounds
