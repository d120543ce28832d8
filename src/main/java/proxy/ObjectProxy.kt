package proxy

// The name the model classes import for the Realm stand-in's proxy interface.
typealias ObjectProxy = io.realm.internal.RealmObjectProxy
