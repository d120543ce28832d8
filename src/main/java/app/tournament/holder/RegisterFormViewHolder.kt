/*
 * Validates a registration form made of email, password and confirmation inputs, and shows the
 * first problem found on the matching TextInputLayout. The caller passes in the email to check,
 * rather than it being read from emailEdit, while the password and the confirmation are read from
 * their fields.
 */
package app.tournament.holder

import android.util.Patterns
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ralvotia.android.R

class RegisterFormViewHolder(view: View) : BaseViewHolder(view) {
    @JvmField val emailEdit: TextInputEditText = view.findViewById(R.id.editText_email)
    @JvmField val passwordEdit: TextInputEditText = view.findViewById(R.id.editText_password)
    val confirmEdit: TextInputEditText = view.findViewById(R.id.editText_confirm)
    @JvmField val emailLayout: TextInputLayout = view.findViewById(R.id.layout_email)
    val passwordLayout: TextInputLayout = view.findViewById(R.id.layout_password)
    val confirmLayout: TextInputLayout = view.findViewById(R.id.layout_confirm)

    private fun getString(resId: Int): String = itemView.context.getString(resId)

    /**
     * Clears all three errors, then checks the email, the password length and the confirmation in
     * that order, stopping at the first failure so only one message shows.
     */
    fun validateForm(email: String): Boolean {
        emailLayout.error = null
        passwordLayout.error = null
        confirmLayout.error = null

        // email
        if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailLayout.error = getString(R.string.mail_address_invalid)
            return false
        }
        val password = passwordEdit.text.toString()
        // password too short
        if(password.length < 2) {
            passwordLayout.error = getString(R.string.password_to_short)
            return false
        }
        // confirm
        if(password != confirmEdit.text.toString()) {
            confirmLayout.error = getString(R.string.passwords_not_match)
            return false
        }

        return true
    }
}
