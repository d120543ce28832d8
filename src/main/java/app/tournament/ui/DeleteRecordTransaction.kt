package app.tournament.ui

import app.model.GameRecord
import io.realm.Realm

/**
 * Deletes the GameRecord whose "_id" equals competitionId; a null realm makes this a no-op.
 */
class DeleteRecordTransaction(private val competitionId: String) : (Realm?) -> Unit {
	override fun invoke(realm: Realm?) {
		if (realm != null) {
			val competition = androidx.activity.result.RealmLookup.findFirst(realm, GameRecord::class.java, "_id", competitionId) as GameRecord?
			// The safe call keeps a missing record from throwing here.
			competition?.deleteFromRealm()
		}
	}
}
