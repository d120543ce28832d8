package app.tournament.ui

import android.content.Intent
import app.session.SessionManager
import com.ralvotia.android.ui.LoginActivity
import com.ralvotia.android.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/** After the Realm login: the session has started, the main screen replaces the login screen. */
class AuthCoroutine(private val activity: LoginActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The session is marked started before the main screen launches.
        SessionManager.sessionStarted()
        activity.startActivity(Intent(activity, MainActivity::class.java))
        // Finishing the login screen keeps Back from returning to it.
        activity.finish()
    }
}
