/*
 * Two callbacks from a logout warning dialog: confirm or cancel.
 */
package app.ui.click

interface AnonymousLogoutListener {
    fun onConfirm()
    fun onCancel()
}
