package app.tournament.adapter

/** The search results adapter. */
typealias TournamentAdapter = TournamentDataAdapter
