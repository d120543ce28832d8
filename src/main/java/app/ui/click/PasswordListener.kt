package app.ui.click

/**
 * Receives the password typed into PasswordConfirmDialog.
 */
interface PasswordListener {
    fun onPasswordEntered(password: String)

    /** onPasswordEntered under the name the dialog's OK button calls. */
    fun onPasswordConfirmed(password: String) = onPasswordEntered(password)
}
