/*
 * A Realm callback that finds the SessionRecord whose _id equals matchId and sets its date to
 * value, doing nothing without a realm or a match.
 */
package app.tournament.ui

import app.model.SessionRecord
import io.realm.Realm

class MatchDateUpdater(
    private val matchId: String?,
    private val value: Any
) : (Realm?) -> Unit {
    override fun invoke(realm: Realm?) {
        val match = realm?.where(SessionRecord::class.java)?.equalTo("_id", matchId)?.findFirst()
        if (match != null) {
            MatchDatePropertyRef.set(match, value)
        }
    }
}
