package app.tournament.adapter

import app.scoring.StageStrategy

/** The format's second line (null: none), as the competition rows read it. */
val StageStrategy.subtitle: String? get() = subtitle()
