/*
 * Realm transaction that looks up an Organization by "_id", writes value into its activeTimeStamp
 * and resumes the continuation with value. The continuation receives value even when no record
 * matched. AddTimeTransaction passes its continuation here, so this resume completes that call.
 */
package app.tournament.ui

import app.model.Organization
import app.model2.Item
import io.realm.Realm
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SetRecordLongTransaction2(private val recordId: String, private val value: Long, private val continuation: Continuation<Long?>) : Realm.Transaction {
	override fun execute(realm: Realm) {
		val record = androidx.activity.result.RealmLookup.findFirst(realm, Organization::class.java, "_id", recordId)
		when (record) {
			is Organization -> {
				record.setLong(value)
			}
			is Item -> {
				record.setLong(value)
			}
		}
		continuation.resume(value)
	}
}

/** Writes the publish time (the activeTimeStamp column). */
private fun Organization.setLong(value: Long) {
    activeTimeStamp = value
}
