/*
 * Login screen driving Firebase authentication. onCreate records the app version in shared
 * preferences, obtains FirebaseAuth, wires the form's buttons and the two clickable spans, and
 * then toggles the form mode. After the policy is accepted, onPolicyAccepted registers, signs in
 * anonymously or signs in by email. It shows progress through animateFormVisibility and reverts it
 * when validation fails. Results go to separate listener classes, and callAuthFunction sends the
 * Firebase uid to a callable cloud function whose result reaches LoginCallback. mAuth and holder
 * are lateinit and assigned in onCreate, so every method using them must run after it.
 */
package com.ralvotia.android.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager.NameNotFoundException
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.FirebaseFunctions
import com.ralvotia.android.R
import app.tournament.ui.ActionClickListener
import app.tournament.ui.AuthCompleteListener
import app.tournament.ui.ConstantDismissListener
import app.tournament.ui.DialogClickListener
import app.tournament.ui.DialogShowListener
import app.tournament.ui.LoginCompleteListener
import app.tournament.ui.LoginErrorListener
import app.tournament.ui.NetworkClickListener
import app.tournament.ui.VerificationEmailListener
import app.tournament.ui.SendVerificationResultListener
import app.tournament.holder.LoginFormController
import app.login.LoginCallback
import app.ui.click.PolicyAgreementListener
import app.session.LogoutSyncUserCoroutine
import app.session.SessionManager
import app.util2.TimeUtils
import app.model3.Account
import androidx.appcompat.app.AppCompatActivity

class LoginActivity : AppCompatActivity(), PolicyAgreementListener {
    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mAuth: FirebaseAuth
    lateinit var holder: LoginFormController

    // Calls the auth function with the app id, the Firebase user id and an expiry one hundred years from now
    fun callAuthFunction() {
        // 100 × 31,536,000 s × 1000 = 3,153,600,000,000 ms. The L suffix makes the product a Long,
        // because an Int would overflow past about 2.1 billion.
        val lifetime = 100 * 31536000L * 1000
        val data = mapOf(
                "appId" to "your-realm-app-id",
                "uid" to mAuth.currentUser?.uid,
                "exp" to TimeUtils.currentTimeMillis() + lifetime
        )
        // Both listeners are attached. In the Tasks API a complete listener fires on success and
        // on failure alike, so a failed call reaches LoginCallback as well as LoginErrorListener.
        FirebaseFunctions.getInstance()
                .getHttpsCallable("authFunction")
                .call(data)
                .addOnCompleteListener(LoginCallback(this))
                .addOnFailureListener(LoginErrorListener(this))
    }

    fun sendVerificationEmail() {
        val instance = FirebaseAuth.getInstance()
        // Without a signed-in user the safe calls skip sending entirely and no listener runs.
        instance.currentUser?.sendEmailVerification()?.addOnCompleteListener(SendVerificationResultListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_login)

        // Remember the version the app was last started with
        try {
            val versionName = packageManager.getPackageInfo(packageName, 0).versionName
            val sharedPrefs: SharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPrefs.edit()
            editor.apply()
            // The preference is written only when the stored version differs, so later launches of
            // the same version skip the write; commit writes synchronously.
            if (sharedPrefs.getString("last_version", "") != versionName) {
                editor.putString("last_version", versionName)
                editor.commit()
            }
        } catch (e: NameNotFoundException) {
            // Looking up the app's own package is not expected to fail, and setup continues either
            // way.
            e.printStackTrace()
        }
        // Initialize authentication service
        mAuth = FirebaseAuth.getInstance()

        // Initialize ui references
        holder = LoginFormController(this)
        holder.loginButton.setOnClickListener(NetworkClickListener(this, 1))
        holder.anonymousLoginButton.setOnClickListener(DialogClickListener(this, 1))
        holder.registerButton.setOnClickListener(ActionClickListener(this, 0))

        // Construct span to toggle between email and password authentication (login and register)
        holder.changeFormSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                holder.toggleMode()
            }
        }
        // Construct span that opens the reset password dialog
        holder.forgotPasswordSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val inflater = LayoutInflater.from(this@LoginActivity)
                val dialogView = inflater.inflate(R.layout.dialog_resetpassword, null)
                val dialogBuilder = AlertDialog.Builder(this@LoginActivity)
                dialogBuilder.setView(dialogView)
                val textInputLayout = dialogView.findViewById<TextInputLayout>(R.id.textInputLayout)
                val textInputEditText = dialogView.findViewById<TextInputEditText>(R.id.textInputEditText)
                textInputEditText.requestFocus()
                // setCancelable(false) means back or an outside tap cannot dismiss the dialog, so
                // only its buttons close it. The OK button gets no listener here;
                // DialogShowListener receives the dialog and both input views once it is shown.
                dialogBuilder.setCancelable(false)
                        .setPositiveButton(R.string.ok, null)
                        .setNegativeButton(R.string.cancel, ConstantDismissListener.loginDismiss)
                val dialog = dialogBuilder.create()
                // Together with requestFocus above, this brings up the keyboard as soon as the
                // dialog appears.
                dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                dialog.setOnShowListener(DialogShowListener(dialog, this@LoginActivity, textInputLayout, textInputEditText))
                dialog.show()
            }
        }
        // Called last, after the button listeners and both spans are in place.
        holder.toggleMode()
    }

    // Validate the form and register, sign in or sign in anonymously depending on the chosen option.
    override fun onPolicyAccepted(loginOption: Account) {
        when (loginOption) {
            Account.REGISTRATION -> {
                // Called with true before validation and with false when validation fails, so the
                // form goes back to its earlier state.
                holder.animateFormVisibility(true, this)
                if (holder.validateInputs(false)) {
                    mAuth.createUserWithEmailAndPassword(
                            holder.getEmail(), holder.getPassword()
                    )
                            .addOnCompleteListener(this, LoginCompleteListener(this))
                            .addOnFailureListener(LoginErrorListener(this))
                } else {
                    holder.animateFormVisibility(false, this)
                }
            }
            Account.ANONYMOUS_LOGIN -> {
                holder.animateFormVisibility(true, this)
                // No input is validated for anonymous sign-in, and its outcome reaches only
                // AuthCompleteListener.
                mAuth.signInAnonymously()
                        .addOnCompleteListener(this, AuthCompleteListener(this))
            }
            Account.EMAIL_LOGIN -> {
                holder.animateFormVisibility(true, this)
                if (holder.validateInputs(true)) {
                    mAuth.signInWithEmailAndPassword(
                            holder.getEmail(), holder.getPassword()
                    )
                            .addOnCompleteListener(this, VerificationEmailListener(this))
                            .addOnFailureListener(LoginErrorListener(this))
                } else {
                    holder.animateFormVisibility(false, this)
                }
            }
        }
    }

    override fun onPolicyDeclined() {}

    companion object {
        fun logOutAndRestart(activity: LoginActivity) {
            // Restores the form, starts the logout coroutine through SessionManager, then opens a
            // new LoginActivity.
            activity.holder.animateFormVisibility(false, activity)
            SessionManager.launch(LogoutSyncUserCoroutine())
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }
}
