package app.tournament.holder

/** What a table row reports its selected team to. */
typealias TableActionListener = TournamentSelectionListener
