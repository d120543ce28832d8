package com.ralvotia.android.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.session.SessionManager
import app.util2.TimeUtils
import app.tournament.holder.StartProgressController
import app.tournament.ui.ErrorForwarder
import app.tournament.ui.JwtLoginListener
import app.ui.click.AnonymousLogoutDialog
import app.ui.click.AnonymousLogoutListener
import app.ui.click.NoInternetDialog
import app.ui.click.NoInternetListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.FirebaseFunctions
import com.ralvotia.android.R
import io.realm.mongodb.App
import io.realm.mongodb.User

class StartActivity : AppCompatActivity(), NoInternetListener, AnonymousLogoutListener {

    lateinit var holder: StartProgressController

    /**
     * Routes by the pair of sign-in states. Exactly one of the four branches matches, so the final
     * else is never taken.
     */
    fun routeUser() {
        // Get the authentication status of the user from Google Firebase and Realm.
        val oauthUser = FirebaseAuth.getInstance().currentUser
        val realmUser: User? = SessionManager.getInstance().currentUser()
        val oauthSignedIn = oauthUser != null
        val realmSignedIn = realmUser != null

        // Each routing branch that leaves this screen calls finish, so back from the next screen
        // does not return here.
        if (oauthSignedIn && realmSignedIn) {
            // User is signed in both Google Firebase and Realm. Go to the overview activity
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        } else if (!oauthSignedIn && !realmSignedIn) {
            // User is signed out of Google Firebase Auth and Realm. Go to the login screen.
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            finish()
        } else if (oauthSignedIn && !realmSignedIn) {
            // User is signed out of Realm but signed into Firebase. Try to log into Realm.
            // The check user loading indicator will be turned off by the realm login handlers
            Log.i("StartActivity", "User is signed in Firebase, but not Realm. Trying to re-authenticate.")
            // The loading indicator stays on until one of the two Realm handlers below runs. Every
            // path of the login chain must end in one of them.
            holder.setProgressVisible(true)
            val realmLoginSuccessHandler =
                RealmLoginSuccessHandler()
            val realmLoginFailureHandler =
                RealmLoginFailureHandler()
            val jwtAppAuthProvider =
                JwtLoginListener(
                    realmLoginFailureHandler,
                    realmLoginSuccessHandler
                )
            // The token expiry is set about 100 years ahead. That is 100 × 365 days, with leap
            // days ignored.
            val exp =
                TimeUtils.currentTimeMillis() + 100L * 365 * 24 * 60 * 60 * 1000
            val claims = mapOf(
                "appId" to "your-realm-app-id",
                "uid" to FirebaseAuth.getInstance().currentUser?.uid,
                "exp" to exp
            )
            // The success and failure handlers both go through the listener, and the error
            // forwarder sends any failure to the same failure handler.
            FirebaseFunctions.getInstance().getHttpsCallable("authFunction").call(claims)
                .addOnCompleteListener(jwtAppAuthProvider)
                .addOnFailureListener(
                    ErrorForwarder(
                        realmLoginFailureHandler
                    )
                )
        } else if (!oauthSignedIn && realmSignedIn) {
            // User somehow signed into Realm but not Firebase. Log out of realm to reset state.
            Log.i("StartActivity", "User is signed in Realm, but not Firebase. Logging user out.")
            val user: User? = SessionManager.getInstance().currentUser()
            if (user != null) {
                // Logs out of Realm before opening login, so the next check does not see the same
                // mismatch again.
                user.logOut()
            }
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            Log.e("StartActivity", "This else branch should be impossible to reach!")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        holder = StartProgressController(this)
    }

    /**
     * Routing runs on every resume, not only on create, so coming back to this screen checks the
     * sign-in state again.
     */
    override fun onResume() {
        super.onResume()
        routeUser()
    }

    override fun onRetry() {
        routeUser()
    }

    override fun onCancel() {
        routeUser()
    }

    override fun onConfirm() {
        // Log out of Firebase, then route user
        FirebaseAuth.getInstance().signOut()
        routeUser()
    }

    /**
     * Asks for confirmation only when the Firebase user exists and passes this check. Otherwise
     * sign-out and rerouting happen at once.
     */
    override fun onLogout() {
        val user = FirebaseAuth.getInstance().currentUser
        if (user != null && user.isAnonymous) {
            // Ask for confirmation before logging out
            val logoutDialog = AnonymousLogoutDialog(this)
            logoutDialog.show(supportFragmentManager, "")
        } else {
            // Log out right away
            FirebaseAuth.getInstance().signOut()
            routeUser()
        }
    }

    inner class RealmLoginSuccessHandler : (App.Result<User>) -> Unit {
        override fun invoke(result: App.Result<User>) {
            // The forwarder hands on every result: a failed login goes to the failure handler.
            if (!result.isSuccess) return RealmLoginFailureHandler().invoke(result.error)
            Log.i("StartActivity", "Realm sign in successful")
            holder.setProgressVisible(false)
            startActivity(Intent(this@StartActivity, MainActivity::class.java))
            finish()
        }
    }

    inner class RealmLoginFailureHandler : (Exception?) -> Unit {
        override fun invoke(e: Exception?) {
            Log.i("StartActivity", "Realm sign in failed")

            // Stop showing the check user loading indicator and open the no internet screen
            holder.setProgressVisible(false)
            // Every Realm login failure opens the no-internet dialog. Its retry and cancel both
            // route again through routeUser.
            val noInternetDialog = NoInternetDialog(this@StartActivity)
            noInternetDialog.show(supportFragmentManager, "")
        }
    }

}
