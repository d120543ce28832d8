/*
 * One object serves three callbacks, and each treats owner differently. A successful Realm
 * transaction expects a Realm. A sync error ignores owner. A completed cloud function call expects
 * a LoginActivity. A successful call yields a JWT, which is exchanged for Realm app credentials
 * and logged in asynchronously; a failed call updates the login form. Sync errors with bad
 * authentication are logged and start a Realm-only logout.
 */
package app.login

import android.util.Log
import app.session.LogoutRealmOnlyCoroutine
import app.session.SessionManager
import app.tournament.ui.LoginResultCallback
import ads.CryptoUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult
import com.ralvotia.android.R
import com.ralvotia.android.ui.LoginActivity
import io.realm.Realm
import io.realm.mongodb.AppException
import io.realm.mongodb.Credentials
import io.realm.mongodb.ErrorCode
import io.realm.mongodb.sync.SyncSession

class LoginCallback(@JvmField val owner: Any?) : SyncSession.ErrorHandler, Realm.Transaction.OnSuccess, OnCompleteListener<HttpsCallableResult> {
    override fun onSuccess() {
        // Owner must be the Realm the transaction ran on. Any other type throws
        // ClassCastException.
        val realm = owner as Realm
        realm.close()
    }

    override fun onError(session: SyncSession, e: AppException) {
        // Only bad-authentication errors are handled here; every other sync error is ignored.
        if (e.errorCode == ErrorCode.BAD_AUTHENTICATION) {
            Log.e(CryptoUtils::class.java.simpleName, e.errorMessage.toString())
            SessionManager.launch(LogoutRealmOnlyCoroutine())
        }
    }

    override fun onComplete(task: Task<HttpsCallableResult>) {
        val activity = owner as LoginActivity
        if (task.isSuccessful) {
            val data = task.result?.data
            // Expects the function's data to be a map whose token entry becomes the JWT string.
            val jwtToken = (data as Map<*, *>)["token"].toString()
            val credentials = Credentials.jwt(jwtToken)
            val app = SessionManager.app
            val callback = LoginResultCallback(activity)
            // Asynchronous log in is only possible from looper threads.
            app.loginAsync(credentials, callback)
        } else {
            // On failure, this calls animateFormVisibility with false, then sets an
            // authentication-failed error on the email field and focuses it.
            activity.holder.animateFormVisibility(false, activity)
            activity.holder.emailEdit.error = activity.getString(R.string.authentication_failed)
            activity.holder.emailEdit.requestFocus()
        }
    }
}
