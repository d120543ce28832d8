package app.tournament.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.ralvotia.android.ui.LoginActivity

/** After the logout: ends the account screen's progress and opens the login screen. */
class SyncCompletionHandler(private val context: Context?, private val fragment: UsernameFragment) {
    fun onComplete() {
        fragment.holder.progressLayout.visibility = View.GONE
        // Without a context the progress is still hidden, but the login screen does not open and
        // the activity is not finished.
        val context = context ?: return
        context.startActivity(Intent(context, LoginActivity::class.java))
        fragment.activity?.finish()
    }
}
