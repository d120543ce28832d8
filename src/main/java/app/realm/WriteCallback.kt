package app.realm

/** Runs the callback inside one write transaction on the opened realm. */
typealias WriteCallback = ResetRealmCallback
