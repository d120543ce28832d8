/*
 * Once the Realm opens, it queues an async transaction built with the continuation. If opening
 * fails, the continuation receives null.
 */
package app.realm

import io.realm.Realm

class ClearRealmCallback(val continuation: (realm: Realm?) -> Unit) : Realm.Callback() {
    override fun onSuccess(realm: Realm) {
        realm.executeTransactionAsync(
            ResetRealmTransaction(continuation, 0),
            ResetRealmSuccess(realm),
            ResetRealmError(realm)
        )
    }

    override fun onError(exception: Throwable) {
        continuation.invoke(null)
    }
}
