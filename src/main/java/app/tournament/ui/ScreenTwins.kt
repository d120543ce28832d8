package app.tournament.ui

// Names the tournament and settings screens use for classes that stand here under another name.

typealias SaveTournamentTransaction = FormFieldsSaveTransaction
typealias PublishCompetitionTransaction = FlagUpdateTransaction
typealias TournamentDialogClickListener = DeleteOrInputDialogListener
typealias DeleteCompetitionShowListener = DeleteConfirmShowListener
typealias UpdateTournamentTransaction = UpdateTimestampTransaction
typealias TournamentsChangeListener<T> = FragmentChangeListener<T>
typealias CompetitionOptionsFragment = SettingOptionsFragment
typealias LoadTournamentCallback = CompetitionLoader
typealias SelectedItemTransaction = CompetitionUpdateTransaction
typealias SettingsSelectedListener = OptionListener
