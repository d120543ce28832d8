package app.session

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.FirebaseFunctions
import io.realm.mongodb.Credentials
import org.robolectric.shadows.ShadowLooper

/** Signs in as the start screen does: anonymously to Firebase, then with authFunction's token to the Realm app; returns the user id. */
fun signInAsTheAppDoes(): String {
    FirebaseAuth.getInstance().signInAnonymously()
    val uid = FirebaseAuth.getInstance().currentUser!!.uid
    val claims = mapOf("uid" to uid, "appId" to "your-realm-app-id", "exp" to System.currentTimeMillis() + 3_600_000L)
    val token = (FirebaseFunctions.getInstance().getHttpsCallable("authFunction").call(claims).result.data as Map<*, *>)["token"] as String
    SessionManager.app.loginAsync(Credentials.jwt(token)) {}
    ShadowLooper.idleMainLooper()
    return SessionManager.currentUser()!!.id
}
