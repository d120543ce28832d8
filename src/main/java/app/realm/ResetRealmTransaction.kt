package app.realm

import io.realm.Realm

/** Runs the continuation inside the write transaction on the opened realm. */
class ResetRealmTransaction(val continuation: (realm: Realm?) -> Unit, val kind: Int) : Realm.Transaction {
    /**
     * Called inside the write transaction, so the continuation writes without opening one.
     */
    override fun execute(realm: Realm) {
        continuation.invoke(realm)
    }
}
