package app.util

// The name these callers import for app.session.SessionManager.
typealias SessionManager = app.session.SessionManager
