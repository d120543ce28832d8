package app.schedule

/** A competition format, as the settings wizard names it. */
typealias SchedulePlan = app.scoring.StageStrategy
