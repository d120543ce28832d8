package teams

// The name these callers import for app.ranking.UnmanagedTeams.
typealias UnmanagedTeams = app.ranking.UnmanagedTeams
