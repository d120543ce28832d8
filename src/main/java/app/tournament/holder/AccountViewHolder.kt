/*
 * Sets which account controls one list row shows, based on the Firebase sign-in state. View
 * references are looked up once when the holder is built. updateAccountVisibility then switches
 * the logout button, the register block and the change-password block between two fixed states.
 */
package app.tournament.holder

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.ralvotia.android.R

/**
 * Account row; which controls appear depends on whether Firebase reports a signed-in user with a
 * non-blank e-mail address.
 */
class AccountViewHolder(view: View) : BaseViewHolder(view) {
    val usernameInput = view.findViewById<TextInputEditText>(R.id.textInput_username)
    val usernameLayout = view.findViewById<TextInputLayout>(R.id.textInputLayout_UserName)
    @JvmField val progressLayout = view.findViewById<ConstraintLayout>(R.id.progressLayout)
    val saveUsernameButton = view.findViewById<Button>(R.id.button_saveUsername)
    val registerAccountButton = view.findViewById<Button>(R.id.button_registerAccount)
    val changePasswordButton = view.findViewById<Button>(R.id.button_changePassword)
    val logoutButton = view.findViewById<Button>(R.id.button_logout)
    val deleteAccountButton = view.findViewById<Button>(R.id.button_deleteAccount)
    val registerLayout = view.findViewById<LinearLayout>(R.id.layout_register_account)
    val changePasswordLayout = view.findViewById<LinearLayout>(R.id.layout_change_password)

    /**
     * Reads the current user only at call time and does not listen for changes, so it must be
     * called again after any sign-in, sign-out or rebind.
     */
    fun updateAccountVisibility() {
        val authUser = FirebaseAuth.getInstance().currentUser
        val email = authUser?.email

        // With no user, the email is null. A signed-out state and a signed-in user without an
        // e-mail therefore both take the register branch.
        if (email.isNullOrBlank()) {
            logoutButton.visibility = View.GONE
            registerLayout.visibility = View.VISIBLE
            changePasswordLayout.visibility = View.GONE
        } else {
            logoutButton.visibility = View.VISIBLE
            registerLayout.visibility = View.GONE
            changePasswordLayout.visibility = View.VISIBLE
        }
    }
}
