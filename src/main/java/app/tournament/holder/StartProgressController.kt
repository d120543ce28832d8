/*
 * Shows or hides the start screen's progress view with a short fade. The view is looked up once at
 * construction, so the activity's content must already be set before this controller is created.
 */
package app.tournament.holder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.ralvotia.android.R
import com.ralvotia.android.ui.StartActivity

class StartProgressController(val activity: StartActivity) {
    var progressView = activity.findViewById<View>(R.id.start_progress)

    fun setProgressVisible(visible: Boolean) {
        // The duration is the platform's short animation time, in milliseconds.
        val shortAnimTime = activity.resources.getInteger(android.R.integer.config_shortAnimTime)
        progressView.visibility = if (visible) View.VISIBLE else View.GONE

        progressView.animate()?.setDuration(shortAnimTime.toLong())?.alpha(
                if (visible) 1f else 0f
        )?.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                progressView.visibility = if (visible) View.VISIBLE else View.GONE
            }
        })
    }
}
