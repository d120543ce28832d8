package app.sync

import ads.CryptoUtils
import io.realm.mongodb.sync.SyncConfiguration

/** The sync configuration of one tournament's realm (partition "tournament=<id>"). */
object IdHelper {
    /**
     * The id is passed on as given, null included.
     */
    @JvmStatic
    fun configFor(tournamentId: String?): SyncConfiguration = CryptoUtils().openTournamentRealm(tournamentId)
}
