package app.callback

/** Hands the opened realm (null on failure) to its continuation. */
typealias RealmCallback = app.realm.RealmInstanceCallback
