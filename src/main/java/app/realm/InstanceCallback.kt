package app.realm

/** Hands the opened realm (null on failure) to the callback, without a transaction. */
typealias InstanceCallback = RealmInstanceCallback
