/*
 * Builds a sync configuration once, on first access, for the current user on the partition
 * "common=common" with the common schema module. Its error handler is a LoginCallback whose owner
 * is a CryptoUtils instance.
 */
package app.login

import ads.CryptoUtils
import app.session.SessionManager
import com.ralvotia.android.realm.CommonModule
import io.realm.mongodb.sync.SyncConfiguration

object RealmAppHolder {
    @JvmField
    val app: SyncConfiguration

    init {
        val errorHandler = CryptoUtils()
        val appConfiguration = SyncConfiguration.Builder(SessionManager.app.currentUser(), "common=common")
        appConfiguration.modules(CommonModule())
        appConfiguration.errorHandler(LoginCallback(errorHandler))
        app = appConfiguration.build()
    }
}
