package app.db

import app.login.RealmAppHolder
import io.realm.mongodb.sync.SyncConfiguration

/** The common realm's configuration, for Java callers. */
object LocalRealm {
    @JvmField
    val CONFIG: SyncConfiguration = RealmAppHolder.app
}
