package app.standings

/** The tables of a competition's stages: app.session.ScheduleFactory.standings. */
typealias StandingsQueries = app.session.ScheduleFactory
