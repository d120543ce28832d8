/*
 * Deletes the Item whose "_id" matches the fragment's tournamentId; a null realm or no match
 * leaves the data unchanged.
 */
package app.tournament.ui

import app.model2.Item
import io.realm.Realm

class DeleteTournamentTransaction(private val fragment: TournamentFragment) : (Realm?) -> Unit {
	override fun invoke(realm: Realm?) {
		if (realm != null) {
			val tournamentId = fragment.tournamentId
			val query = realm.where(Item::class.java)
			query.equalTo("_id", tournamentId)
			val tournament = query.findFirst() as Item?
			tournament?.deleteFromRealm()
		}
	}
}
