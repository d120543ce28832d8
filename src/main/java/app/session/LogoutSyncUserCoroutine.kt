package app.session

import kotlinx.coroutines.CoroutineScope

/** Logs the user out of Realm and Firebase once every sync session has uploaded. */
class LogoutSyncUserCoroutine : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends while every session's local changes upload on the IO dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        SessionManager.logoutSyncUser()
    }
}
