package app.realm

/** The shared realm of the open tournament: app.core.RealmHolder.realm. */
typealias RealmHolder = app.core.RealmHolder
