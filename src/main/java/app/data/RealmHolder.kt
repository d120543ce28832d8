package app.data

// The name these callers import for app.core.RealmHolder.
typealias RealmHolder = app.core.RealmHolder
