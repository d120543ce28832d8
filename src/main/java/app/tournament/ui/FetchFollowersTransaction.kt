package app.tournament.ui

import androidx.activity.result.RealmLookup
import app.model.GameRecord
import app.model.Organization
import io.realm.Realm

/**
 * Applies one permission setter to the selected follower's record: the tournament rights
 * (PreferenceRecord) or, for a competition, the competition rights (SettingsRecord).
 */
open class FetchFollowersTransaction(
    protected val fragment: FollowersFragment,
    private val setter: (Nothing, Boolean) -> Unit,
    private val checked: Boolean
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // Only the first entry matching selectedId is changed, in either branch.
        val record: Any? = if (fragment.isTournament) {
            RealmLookup.findFirst(realm, Organization::class.java, "_id", fragment.tournamentId)
                ?.permissions?.firstOrNull { it.userId == fragment.selectedId }
        } else {
            RealmLookup.findFirst(realm, GameRecord::class.java, "_id", fragment.competitionId)
                ?.settings?.firstOrNull { it.userId == fragment.selectedId }
        }
        // A missing record leaves everything unchanged. A setter for another record type throws
        // ClassCastException, and the exception ends the transaction.
        @Suppress("UNCHECKED_CAST")
        if (record != null) (setter as (Any, Boolean) -> Unit).invoke(record, checked)
    }
}

/** The same, then refreshes the follower list. */
class FetchFollowersNotifyTransaction(fragment: FollowersFragment, setter: (Nothing, Boolean) -> Unit, checked: Boolean) :
    FetchFollowersTransaction(fragment, setter, checked) {
    override fun execute(realm: Realm) {
        super.execute(realm)
        // Runs inside the open transaction, before it commits.
        fragment.recyclerView?.adapter?.notifyDataSetChanged()
    }
}
