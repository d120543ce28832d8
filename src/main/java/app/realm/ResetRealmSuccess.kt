package app.realm

import io.realm.Realm

/** Closes the realm that was opened for one transaction once it has been committed. */
class ResetRealmSuccess(val realm: Realm) : Realm.Transaction.OnSuccess {
    /**
     * Runs after the commit, so the realm is closed only once writing is done.
     */
    override fun onSuccess() {
        realm.close()
    }
}
