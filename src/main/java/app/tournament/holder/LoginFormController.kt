/*
 * Drives a login screen that switches one set of views between a sign-in layout and a registration
 * layout. All widgets are looked up from the activity once, at construction. toggleMode shows or
 * hides widgets and relabels the clickable switch text through setChangeFormText. validateInputs
 * checks the fields and marks errors on them, and animateFormVisibility cross-fades the form
 * against a progress view. Both spans must be assigned before toggleMode or setChangeFormText
 * runs.
 */
package app.tournament.holder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.ralvotia.android.R
import com.ralvotia.android.ui.LoginActivity

class LoginFormController(view: LoginActivity) {
    @JvmField val emailEdit = view.findViewById<EditText>(R.id.login_mailAddress)
    val passwordEdit = view.findViewById<EditText>(R.id.login_psw)
    val forgotPasswordText = view.findViewById<TextView>(R.id.forgot_password)
    val confirmPasswordEdit = view.findViewById<EditText>(R.id.login_psw_again)
    val confirmLayout = view.findViewById<TextInputLayout>(R.id.textInputLayout_confirm)
    val loginButton = view.findViewById<Button>(R.id.login_button)
    val anonymousLoginButton = view.findViewById<Button>(R.id.login_anonymously)
    val registerButton = view.findViewById<Button>(R.id.register_button)
    val changeFormText = view.findViewById<TextView>(R.id.change_form_textView)
    val orLayout = view.findViewById<RelativeLayout>(R.id.layout_or)
    val progressView = view.findViewById<View>(R.id.login_progress)
    val formView = view.findViewById<View>(R.id.login_form)

    // set by the owning activity before the form mode is toggled
    lateinit var forgotPasswordSpan: ClickableSpan
    /**
     * toggleMode's sign-in branch reads forgotPasswordSpan, and setChangeFormText reads
     * changeFormSpan; reading either before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var changeFormSpan: ClickableSpan

    /**
     * Chooses the branch that toggleMode takes, and is flipped at the end of every call.
     */
    var isLoginMode: Boolean = true

    private fun getString(resId: Int): String = formView.context.getString(resId)

    fun getEmail(): String {
        return emailEdit.text.toString()
    }

    fun getPassword(): String {
        return passwordEdit.text.toString()
    }

    /**
     * Starting from true, the first call shows the anonymous and login buttons, the divider and
     * the forgot-password link, and leaves the flag false; the next call shows the confirm field
     * and the register button instead and sets the flag back to true.
     */
    fun toggleMode() {
        if (isLoginMode) {
            anonymousLoginButton.visibility = View.VISIBLE
            orLayout.visibility = View.VISIBLE
            loginButton.visibility = View.VISIBLE
            // The span covers the whole string, so a tap anywhere on the text fires
            // forgotPasswordSpan; LinkMovementMethod is what lets the TextView deliver those taps
            // to the span.
            val spannableString = SpannableString(getString(R.string.forgot_your_password))
            spannableString.setSpan(forgotPasswordSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            forgotPasswordText.setText(spannableString, TextView.BufferType.SPANNABLE)
            forgotPasswordText.movementMethod = LinkMovementMethod.getInstance()
            forgotPasswordText.visibility = View.VISIBLE
            confirmLayout.visibility = View.GONE
            registerButton.visibility = View.GONE
            setChangeFormText(getString(R.string.not_registered_yet))
        } else {
            anonymousLoginButton.visibility = View.GONE
            orLayout.visibility = View.GONE
            loginButton.visibility = View.GONE
            forgotPasswordText.visibility = View.GONE
            confirmLayout.visibility = View.VISIBLE
            registerButton.visibility = View.VISIBLE
            setChangeFormText(getString(R.string.already_registered))
        }
        isLoginMode = !isLoginMode
    }

    /**
     * Clears earlier errors, then runs every check without returning early, so each failing field
     * shows its message at once; with isAnonymous true, only an empty email or password counts.
     * Example: password "ab", confirm empty, not anonymous: the empty check sets the confirm
     * error, then "ab" != "" replaces it with the mismatch message, and the result is false.
     */
    fun validateInputs(isAnonymous: Boolean): Boolean {
        emailEdit.error = null
        passwordEdit.error = null
        confirmPasswordEdit.error = null

        val password = passwordEdit.text.toString()
        val confirmPassword = confirmPasswordEdit.text.toString()

        var result = true

        // field empty check
        if(getEmail().isEmpty()) {
            emailEdit.error = getString(R.string.email_required)
            result = false
        }
        if(password.isEmpty()) {
            passwordEdit.error = getString(R.string.password_required)
            result = false
        }
            if(confirmPassword.isEmpty() && !isAnonymous) {
            confirmPasswordEdit.error = getString(R.string.confirm_password)
            result = false
        }
        if(password != confirmPassword && !isAnonymous) {
            confirmPasswordEdit.error = getString(R.string.passwords_not_match)
            result = false
        }

        return result
    }

    /**
     * toggleMode uses this for both of its labels; the span runs over the full text, so the whole
     * label acts as one link.
     */
    fun setChangeFormText(text: String) {
        val spannableString = SpannableString(text)
        spannableString.setSpan(changeFormSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        changeFormText.setText(spannableString, TextView.BufferType.SPANNABLE)
        changeFormText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * isVisible describes the progress view: true fades the form toward alpha 0 and the progress
     * view toward 1, and false does the reverse. The duration is the platform's short animation
     * time, and each view's visibility is set before its animation starts and set again in
     * onAnimationEnd.
     */
    fun animateFormVisibility(isVisible: Boolean, activity: LoginActivity) {
        val shortAnimationDuration = activity.resources.getInteger(android.R.integer.config_shortAnimTime)
        formView.visibility = if (isVisible) View.GONE else View.VISIBLE
        formView.animate()
                .setDuration(shortAnimationDuration.toLong())
                .alpha((if (isVisible) 0 else 1).toFloat())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        formView.visibility = if (isVisible) View.GONE else View.VISIBLE
                    }
                })
        progressView.visibility = if (isVisible) View.VISIBLE else View.GONE
        progressView.animate()
                .setDuration(shortAnimationDuration.toLong())
                .alpha((if (isVisible) 1 else 0).toFloat())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        progressView.visibility = if (isVisible) View.VISIBLE else View.GONE
                    }
                })
    }
}
