package app.login

import android.util.Log
import app.auth.Credentials
import app.core.AppScope
import app.core.SessionManager
import app.remote.ApiResult
import app.session.LogoutRealmOnlyCoroutine
import app.tasks.CompletionListener
import app.tasks.PendingTask
import app.tournament.ui.LoginResultCallback
import app.util.CollectionUtils
import ads.CryptoUtils
import com.ralvotia.android.R
import com.ralvotia.android.ui.LoginActivity
import io.realm.i0_2
import io.realm.internal.Util
import io.realm.internal.objectstore.OsAppCredentials
import io.realm.mongodb.AppException
import io.realm.mongodb.ErrorCode
import io.realm.mongodb.sync.SyncSession

/**
 * One class serves three callbacks. Each casts owner to the type its callback needs, and a
 * different owner throws ClassCastException.
 */
class LoginCallback(@JvmField val owner: Any?) : SyncSession.ErrorHandler, i0_2.b_2.a_2, CompletionListener {
    override fun a() {
        val realm = owner as i0_2
        realm.close()
    }

    override fun onError(session: SyncSession, e: AppException) {
        // Only bad authentication triggers a logout, launched in the app scope. Every other sync
        // error is ignored.
        if (e.errorCode == ErrorCode.BAD_AUTHENTICATION) {
            Log.e(CryptoUtils::class.java.simpleName, e.errorMessage.toString())
            CollectionUtils.launch(AppScope.scope(), LogoutRealmOnlyCoroutine(null))
        }
    }

    override fun onComplete(task: PendingTask) {
        val activity = owner as LoginActivity
        val x = LoginActivity.DEFAULT_FLAG
        if (task.succeeded()) {
            val data = (task.result() as ApiResult?)?.data
            // A missing "token" entry becomes the string "null". A non-map result throws
            // ClassCastException.
            val jwtToken = (data as Map<*, *>)["token"].toString()
            Util.a(jwtToken, "jwtToken")
            val credentials = Credentials(OsAppCredentials.a(jwtToken))
            val app = SessionManager.app()
            val callback = LoginResultCallback(activity)
            // The message states that asynchronous login works only from looper threads.
            Util.b("Asynchronous log in is only possible from looper threads.")
            io.realm.mongodb.a_2(app, io.realm.mongodb.b_2.f, callback, credentials).c()
        } else {
            // On failure, the form is shown again and the authentication error is placed on the
            // email field, which takes focus.
            activity.holder.animateFormVisibility(false, activity)
            activity.holder.emailEdit.error = activity.getString(R.string.authentication_failed)
            activity.holder.emailEdit.requestFocus()
        }
    }
}
