/*
 * Callback that receives the password text the user entered.
 */
package app.ui.click

interface PasswordListener {
    fun onPasswordEntered(password: String)
}
