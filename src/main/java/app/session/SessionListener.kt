package app.session

/**
 * Told by the SessionManager when a session starts and when it ends and the screen must return to
 * the start.
 */
interface SessionListener {
    fun onSessionStarted()

    /**
     * Called once per logout; the listener has already been removed when it runs.
     */
    fun navigateToStart()
}
