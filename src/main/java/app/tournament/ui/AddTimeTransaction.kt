/*
 * Extends a tournament's publish time by amount and reports the result through the continuation.
 * The Organization is looked up by "_id". Without a realm or a match the continuation gets null.
 * Otherwise SetRecordLongTransaction2 writes the new time and resumes with it.
 */
package app.tournament.ui

import app.model.Organization
import app.util2.PermissionUtils
import app.util2.TimeUtils
import io.realm.Realm
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AddTimeTransaction(private val tournamentId: String, private val amount: Long, private val continuation: Continuation<Long?>) : (Realm?) -> Unit {
	override fun invoke(realm: Realm?) {
		val instance = if (realm == null) null else androidx.activity.result.RealmLookup.findFirst(realm, Organization::class.java, "_id", tournamentId) as Organization?
		when {
			instance != null -> {
				val goodUser = PermissionUtils.isAllowed(instance)
				val currentTime = when (goodUser) {
					true -> instance.getTimeValue()
					else -> TimeUtils.now()
				}
				// The base is the stored time when PermissionUtils.isAllowed accepts the record,
				// otherwise now; e.g. 1000 + 500 gives 1500.
				val newTime = currentTime + amount
				realm!!.executeTransaction(SetRecordLongTransaction2(tournamentId, newTime, continuation))
			}
			else -> {
				continuation.resume(null)
			}
		}
	}
}

/** The tournament's publish time (the activeTimeStamp column). */
private fun Organization.getTimeValue(): Long = activeTimeStamp
