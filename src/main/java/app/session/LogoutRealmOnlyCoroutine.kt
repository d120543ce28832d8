package app.session

import kotlinx.coroutines.CoroutineScope

/** Logs out of Realm only (its session was refused) and returns the screens to the start. */
class LogoutRealmOnlyCoroutine : suspend (CoroutineScope) -> Unit {
    /**
     * Firebase stays signed in; only the Realm user is logged out.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        SessionManager.logoutRealmOnly()
    }
}
