package app.realm

import app.sync.IdHelper
import io.realm.mongodb.sync.SyncConfiguration

/** The configuration of a tournament's own realm, by the tournament id. */
object RealmConfigFactory {
    @JvmStatic
    fun forUser(tournamentId: String?): SyncConfiguration = IdHelper.configFor(tournamentId)
}
