package app.tournament.holder

import app.scoring.StageStrategy

/** The format's name, as the settings header reads it. */
val StageStrategy.displayName: String get() = displayName()
