package app.enums

typealias MatchRound = app.model3.MatchRound
