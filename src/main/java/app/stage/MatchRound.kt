package app.stage

/** The stage of a competition's matches (one enum, app.model3.MatchRound). */
typealias MatchRound = app.model3.MatchRound
