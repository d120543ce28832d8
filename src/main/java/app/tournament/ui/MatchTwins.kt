package app.tournament.ui

/** The schedule and table screens' listeners and transactions under the names their callers use. */
typealias ActivateSwitchClickListener = TransactionClickListener
typealias MatchesRefreshListener = RecyclerRefreshListener
typealias ResultUpdater = ScoreSaveTransaction
typealias SecondStageSwitchListener = CheckedChangeListener
typealias TournamentSelectionFragment = ExportTabsFragment
