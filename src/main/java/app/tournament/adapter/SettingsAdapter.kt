package app.tournament.adapter

/** The info list of the settings wizard (headers and bodies). */
typealias SettingsAdapter = app.ui.adapters.InfoListAdapter
