package app.login

import ads.CryptoUtils
import app.core.SessionManager
import com.ralvotia.android.realm.CommonModule
import io.realm.mongodb.sync.SyncConfiguration
import java.util.concurrent.TimeUnit

/**
 * The sync configuration is built once, on first access to this object.
 */
object RealmAppHolder {
    @JvmField
    val app: SyncConfiguration

    init {
        val errorHandler = CryptoUtils()
        val appConfiguration = SyncConfiguration.Builder(SessionManager.app().a(), "common=common")
        val newTimeout: TimeUnit = TimeUnit.SECONDS
        appConfiguration.d()
        appConfiguration.c(CommonModule())
        // Both handlers wrap the same CryptoUtils instance.
        appConfiguration.k = SyncErrorHandler(errorHandler)
        appConfiguration.j = LoginCallback(errorHandler)
        app = appConfiguration.b()
    }
}
