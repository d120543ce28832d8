/*
 * Forwards the opened Realm to the continuation. On failure, it logs the exception message and
 * passes null.
 */
package app.realm

import android.util.Log
import io.realm.Realm

class LoggingRealmCallback(val continuation:(realm: Realm?) -> Unit): Realm.Callback() {
    override fun onSuccess(realm: Realm?) {
        continuation.invoke(realm)
    }

    override fun onError(exception: Throwable) {
        Log.e("Realm Instance Error", exception.message.toString())
        continuation.invoke(null)
    }
}
