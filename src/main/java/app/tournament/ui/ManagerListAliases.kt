package app.tournament.ui

import io.realm.Realm
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Adds a bought period to the tournament's publish time in its own realm and resumes with the new time. */
typealias ActivationTimeLoader = AddTimeTransaction


/** Writes the new publish time to the tournament's listing in the common realm (SetRecordLongTransaction), then resumes the caller. */
@Suppress("FunctionName")
fun ActivationTimeTransaction(id: String, activationTime: Long, continuation: Continuation<Unit>): Realm.Transaction =
    SetRecordLongTransaction(id, activationTime, Continuation(continuation.context) { continuation.resume(Unit) })
