/*
 * Turns the completed result of a Firebase callable function into a Realm login. On success it
 * takes the "token" entry from the returned map, logs in with it as a JWT credential and forwards
 * the login result to onSuccess through SuccessForwarder. On failure it passes the task's
 * exception to onError.
 */
package app.tournament.ui

import app.session.SessionManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult
import io.realm.mongodb.App
import io.realm.mongodb.Credentials
import io.realm.mongodb.User

class JwtLoginListener(
    private val onError: (Exception?) -> Unit,
    private val onSuccess: (App.Result<User>) -> Unit,
) : OnCompleteListener<HttpsCallableResult> {

    override fun onComplete(task: Task<HttpsCallableResult>) {
        if (task.isSuccessful) {
            val jwtToken = (task.result?.data as Map<*, *>)["token"].toString()
            val credentials = Credentials.jwt(jwtToken)
            SessionManager.app.loginAsync(credentials, SuccessForwarder(onSuccess))
        } else {
            onError(task.exception)
        }
    }
}
