package app.realm

import io.realm.Realm

/** Closes the realm that was opened for a transaction that failed. */
class ResetRealmError(val realm: Realm) : Realm.Transaction.OnError {
    /**
     * Closes the realm on failure as well, so it is not left open.
     */
    override fun onError(error: Throwable) {
        realm.close()
    }
}
