package app.persist

/** Saves edited settings: rebuilds the schedule after a major change, else updates it in place. */
typealias SettingsPersister = app.sync.ScheduleUpdater
