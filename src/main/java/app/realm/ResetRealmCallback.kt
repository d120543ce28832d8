/*
 * Once the Realm opens, it runs an async transaction built from the continuation and zero. If
 * opening fails, the continuation gets null.
 */
package app.realm

import io.realm.Realm

class ResetRealmCallback(val continuation: (realm: Realm?) -> Unit): Realm.Callback() {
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
