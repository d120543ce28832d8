package app.database

import app.login.RealmAppHolder
import io.realm.mongodb.sync.SyncConfiguration

/** The common realm (tournament listings and users) as the search screen opens it. */
object RealmSettings {
    @JvmStatic
    val configuration: SyncConfiguration get() = RealmAppHolder.app
}
