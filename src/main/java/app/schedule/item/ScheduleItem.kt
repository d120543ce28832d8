package app.schedule.item

/** One step of the settings wizard. */
typealias ScheduleItem = settings.SettingItem
