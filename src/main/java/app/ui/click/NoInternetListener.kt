/*
 * Callbacks from the no-connection dialog: retry or log out.
 */
package app.ui.click

interface NoInternetListener {
    fun onRetry()
    fun onLogout()
}
