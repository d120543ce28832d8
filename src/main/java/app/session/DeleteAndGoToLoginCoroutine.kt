package app.session

import android.content.Context
import android.content.Intent
import com.google.firebase.auth.FirebaseAuth
import com.ralvotia.android.ui.LoginActivity
import kotlinx.coroutines.CoroutineScope

/**
 * After the server deleted the user's data: deletes the Firebase account, logs out of Realm and
 * opens the login screen on a new task.
 */
class DeleteAndGoToLoginCoroutine(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The account deletion is started but not awaited; logout goes ahead whatever its result.
        FirebaseAuth.getInstance().currentUser?.delete()
        SessionManager.logoutSyncUser()
        val intent = Intent(context, LoginActivity::class.java)
        // NEW_TASK allows starting from a non-activity context; CLEAR_TASK drops the signed-in
        // screens behind login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
