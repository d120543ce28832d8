package app.session

import com.google.firebase.auth.FirebaseAuth
import io.realm.mongodb.App
import io.realm.mongodb.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The session owner: the Realm app built at start-up, its signed-in user, the listeners told when
 * a session starts or ends, and the app-wide coroutine scope that outlives any screen.
 */
object SessionManager {
    @JvmStatic
    lateinit var app: App

    @JvmField
    val listeners: MutableList<SessionListener> = mutableListOf()

    /**
     * SupervisorJob keeps one failing coroutine from cancelling the rest; all run on the main
     * thread.
     */
    @JvmStatic
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun getInstance(): SessionManager = this

    fun currentUser(): User? = app.currentUser()

    /** Runs a session coroutine in the app scope, so closing a screen does not cancel it. */
    @JvmStatic
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    fun sessionStarted() {
        // Iterates a copy, so a listener may add or remove itself while being told.
        listeners.toList().forEach { it.onSessionStarted() }
    }

    /** Uploads what every sync session holds, then logs out of Realm and of Firebase. */
    suspend fun logoutSyncUser() {
        // Logout waits until every session has uploaded its local changes.
        withContext(Dispatchers.IO) {
            app.sync.allSessions.forEach { it.uploadAllLocalChanges() }
        }
        currentUser()?.logOut()
        FirebaseAuth.getInstance().signOut()
        // The session's screens close with it; the next session's main screen registers anew.
        listeners.clear()
    }

    /** Logs out of Realm only and sends every listening screen back to the start, once. */
    fun logoutRealmOnly() {
        currentUser()?.logOut()
        // Cleared before the screens are told, so one that registers again in navigateToStart
        // stays registered.
        val screens = listeners.toList()
        listeners.clear()
        screens.forEach { it.navigateToStart() }
    }
}
