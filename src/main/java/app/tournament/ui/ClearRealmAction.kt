package app.tournament.ui

import app.model2.Item
import io.realm.Realm

/** Deletes the tournament's listing from the common realm once the tournament itself is deleted. */
class ClearRealmAction(val fragment: TournamentFragment) : (Realm?) -> Unit {
    override fun invoke(realm: Realm?) {
        realm?.where(Item::class.java)?.equalTo("_id", fragment.tournamentId)?.findFirst()?.deleteFromRealm()
    }
}
