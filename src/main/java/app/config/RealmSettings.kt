package app.config

import app.login.RealmAppHolder
import io.realm.mongodb.sync.SyncConfiguration

/** The common realm (tournament listings and users) as the tournament list opens it. */
object RealmSettings {
    /**
     * A getter, so every read returns what RealmAppHolder.app holds at that moment.
     */
    @JvmStatic
    val mainConfig: SyncConfiguration get() = RealmAppHolder.app
}
