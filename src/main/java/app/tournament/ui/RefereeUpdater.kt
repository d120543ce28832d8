/*
 * A Realm callback that finds the SessionRecord whose _id equals matchId and passes value to
 * RefereeProperty.set, doing nothing without a realm or a match.
 */
package app.tournament.ui

import app.model.SessionRecord
import io.realm.Realm

class RefereeUpdater(
    private val matchId: String,
    private val value: Any?
) : (Realm?) -> Unit {
    override fun invoke(realm: Realm?) {
        val match = realm?.where(SessionRecord::class.java)?.equalTo("_id", matchId)?.findFirst()
        if (match != null) {
            RefereeProperty.set(match, value)
        }
    }
}
