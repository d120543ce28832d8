package app.tournament.ui

import app.net.ApiResult
import app.util.SessionManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.realm.mongodb.Credentials

class JwtLoginListener(
    private val onError: (Exception?) -> Unit,
    private val onSuccess: (Any?) -> Unit,
) : OnCompleteListener<ApiResult> {

    override fun onComplete(task: Task<ApiResult>) {
        if (task.isSuccessful) {
            val applicationResult: ApiResult? = task.result
            // The payload is expected to be a map carrying "token"; a missing key yields the
            // string "null" rather than failing here.
            val jwtToken = (applicationResult?.data as Map<*, *>)["token"].toString()
            val credentials = Credentials.jwt(jwtToken)
            // Success is reported only after the Realm login finishes, not when the token call
            // completes.
            SessionManager.app().loginAsync(credentials, SuccessForwarder(onSuccess))
        } else {
            onError(task.exception)
        }
    }
}
