/*
 * Realm transaction that writes value into the activeTimeStamp of the record found by "_id", then
 * resumes the continuation with null. It resumes with null even when no record matches, so the
 * caller never receives an error value.
 */
package app.tournament.ui

import app.model.Organization
import app.model2.Item
import io.realm.Realm
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SetRecordLongTransaction(private val recordId: String, private val value: Long, private val continuation: Continuation<Error?>) : Realm.Transaction {
	override fun execute(realm: Realm) {
		val record = androidx.activity.result.RealmLookup.findFirst(realm, Item::class.java, "_id", recordId)
		when (record) {
			is Organization -> {
				record.setLong(value)
			}
			is Item -> {
				record.setLong(value)
			}
		}
		continuation.resume(null)
	}
}

/** Writes the publish time (the activeTimeStamp column). */
private fun Item.setLong(value: Long) {
    activeTimeStamp = value
}
