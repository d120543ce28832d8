package app.session

import ads.CryptoUtils
import app.tournament.ui.ErrorReporter
import app.tournament.ui.SyncCompletionHandler
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import kotlinx.coroutines.CoroutineScope

/**
 * Logs out only when every sync session is connected, so nothing unsynced is lost; otherwise the
 * error reporter tells the user.
 */
class SyncingStateCoroutine(
    private val errorReporter: ErrorReporter,
    private val completionHandler: SyncCompletionHandler,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When any session is unsynced nothing logs out and the completion handler is not called.
        if (CryptoUtils().allSessionsSynced(scope)) {
            SessionManager.logoutSyncUser()
            // Called only after logout has finished.
            completionHandler.onComplete()
        } else {
            errorReporter.report(TQApplication.instance.getString(R.string.no_internet_connection))
        }
    }
}
