package schedule

/** A competition's format and tables: app.session.ScheduleFactory. */
typealias ScheduleFactory = app.session.ScheduleFactory
