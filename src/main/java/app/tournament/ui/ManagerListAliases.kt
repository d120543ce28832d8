package app.tournament.ui

import io.realm.Realm
import io.realm.RealmChangeListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Adds a bought period to the tournament's publish time in its own realm and resumes with the new time. */
typealias ActivationTimeLoader = AddTimeTransaction


/** Reloads the tournament list after a change of the common realm (OwnerQueryTransaction, a raw listener). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ManagerRealmChangeListener(fragment: ManagerFragment): RealmChangeListener<Realm> =
    OwnerQueryTransaction(fragment) as RealmChangeListener<Realm>

/** Reloads the search results after a change of the common realm (CompetitionsLoadTransaction, a raw listener). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun SearchRealmChangeListener(fragment: SearchTournamentFragment): RealmChangeListener<Realm> =
    CompetitionsLoadTransaction(fragment) as RealmChangeListener<Realm>

/** Writes the new publish time to the tournament's listing in the common realm (SetRecordLongTransaction), then resumes the caller. */
@Suppress("FunctionName")
fun ActivationTimeTransaction(id: String, activationTime: Long, continuation: Continuation<Unit>): Realm.Transaction =
    SetRecordLongTransaction(id, activationTime, Continuation(continuation.context) { continuation.resume(Unit) })
