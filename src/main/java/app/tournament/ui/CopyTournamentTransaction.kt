package app.tournament.ui

import io.realm.Realm

/**
 * Passes the fragment's originalCompetition to realm.copyToRealmOrUpdate; does nothing when either is null.
 */
class CopyTournamentTransaction(private val fragment: SettingOptionsFragment) : (Realm?) -> Unit {
	override fun invoke(realm: Realm?) {
		val record = fragment.originalCompetition
		if (record != null && realm != null) {
			realm.copyToRealmOrUpdate(record)
		}
	}
}
