/*
 * Passes the opened Realm to the continuation, or null if opening fails. The continuation's result
 * is ignored.
 */
package app.realm

import io.realm.Realm

class RealmInstanceCallback(val continuation:(realm: Realm?) -> Any?): Realm.Callback() {
    override fun onSuccess(realm: Realm?) {
        continuation.invoke(realm)

    }

    override fun onError(exception: Throwable) {
        continuation.invoke(null)
    }
}
