package app.ui.click

interface AnonymousLogoutListener {
    /**
     * Follows the proceed button.
     */
    fun onConfirm()
    /**
     * Follows the cancel button.
     */
    fun onCancel()

    /** onConfirm and onCancel under the names the dialog's button listeners call. */
    fun onAnonymousLogoutConfirmed() = onConfirm()

    fun onAnonymousLogoutDeclined() = onCancel()
}
