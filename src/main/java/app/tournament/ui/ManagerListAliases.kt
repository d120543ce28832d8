package app.tournament.ui

/** Opens the tournament list once the common realm is ready (also spelled FollowersRealmListener). */
typealias TournamentSaveCallbackHolder = FollowersRealmListener

/** Reloads the tournament list after a change of the common realm. */
typealias ManagerRealmChangeListener = OwnerQueryTransaction

/** Adds a bought period to the tournament's publish time in its own realm and resumes with the new time. */
typealias ActivationTimeLoader = AddTimeTransaction

/** Writes the new publish time to the tournament's listing in the common realm. */
typealias ActivationTimeTransaction = SetRecordLongTransaction

/** The search screen opened on the common realm. */
typealias SearchRealmCallback = SearchResultsListener

/** Reloads the search results after a change of the common realm. */
typealias SearchRealmChangeListener = CompetitionsLoadTransaction

/** The search screen (class TournamentSearchFragment). */
typealias SearchTournamentFragment = TournamentSearchFragment

/** Writes a follower's new tournament rights to the tournament. */
typealias InsertPreferenceTransaction = AddPermissionTransaction

/** The back button of the followers screen (case 0 of SwitchingClickListener). */
typealias BackButtonListener = SwitchingClickListener
