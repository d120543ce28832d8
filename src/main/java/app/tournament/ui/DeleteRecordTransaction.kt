package app.tournament.ui

import app.model.GameRecord
import io.realm.Realm

/**
 * Deletes the GameRecord whose "_id" equals tournamentId; a null realm makes this a no-op.
 */
class DeleteRecordTransaction(private val tournamentId: String) : (Realm?) -> Unit {
	override fun invoke(realm: Realm?) {
		if (realm != null) {
			val tournament = androidx.activity.result.RealmLookup.findFirst(realm, GameRecord::class.java, "_id", tournamentId) as GameRecord?
			// The safe call keeps a missing record from throwing here.
			tournament?.deleteFromRealm()
		}
	}
}
