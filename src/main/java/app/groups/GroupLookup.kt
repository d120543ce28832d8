package app.groups

import app.model.StandingRecord
import io.realm.RealmResults

/**
 * First match in result order wins if two teams share a place.
 */
object GroupLookup {
    /** The team on the given place of a group, or null. */
    @JvmStatic
    fun teamAt(teams: RealmResults<StandingRecord>, group: Int, position: Int): StandingRecord? =
        teams.firstOrNull { it.group == group && it.groupPosition == position }
}
