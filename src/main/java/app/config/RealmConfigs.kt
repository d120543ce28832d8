package app.config

import app.login.RealmAppHolder
import io.realm.mongodb.sync.SyncConfiguration

/** The common realm (tournament listings and users), under the names its callers use. */
object RealmConfigs {
    @JvmStatic
    val userConfig: SyncConfiguration get() = RealmAppHolder.app

    @JvmStatic
    val defaultConfig: SyncConfiguration get() = RealmAppHolder.app
}
