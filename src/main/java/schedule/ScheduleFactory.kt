package schedule

/** The strategy lookup under the name this package's callers import. */
typealias ScheduleFactory = app.session.ScheduleFactory
