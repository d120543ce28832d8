package app.session

import com.google.firebase.auth.FirebaseAuth
import com.ralvotia.android.ui.StartActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** Signs in as a new anonymous user, whom the start screen logs into the Realm app; returns the user id. */
fun signInAsTheAppDoes(): String {
    // Signing out first makes every caller start from a new anonymous user rather than one a
    // previous test left signed in.
    FirebaseAuth.getInstance().signOut()
    FirebaseAuth.getInstance().signInAnonymously()
    Robolectric.buildActivity(StartActivity::class.java).setup()
    // Each pass runs what the start screen posted, and a step may post the next one. Too few
    // passes leave currentUser() null and the !! throws.
    repeat(5) { ShadowLooper.idleMainLooper() }
    return SessionManager.currentUser()!!.id
}
