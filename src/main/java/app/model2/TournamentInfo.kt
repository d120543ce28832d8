package app.model2

/** The tournament (its own realm's record) under the name the tournament list uses. */
typealias TournamentInfo = app.model.Organization
