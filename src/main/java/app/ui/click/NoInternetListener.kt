package app.ui.click

interface NoInternetListener {
    /**
     * Follows the retry button.
     */
    fun onRetry()
    /**
     * Follows the logout button.
     */
    fun onLogout()

    /** onRetry under the name the dialog's retry button calls. */
    fun onNoInternetConfirmed() = onRetry()
}
