package app.ui.click

/** Told by MailPasswordDialog when the e-mail and password were saved to the account. */
interface MailPasswordListener {
    /**
     * Carries no data; the saved e-mail and password are not passed.
     */
    fun onMailPasswordSaved()
}
