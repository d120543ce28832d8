/*
 * Asks for a password alone by reusing the mail/password layout with its email row removed, in a
 * non-cancelable dialog. PasswordConfirmShowListener gets the dialog, a RegisterFormViewHolder
 * over the view, and this fragment. The keyboard starts hidden in onStart and is hidden again on
 * dismissal.
 */
package app.ui.click

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS
import androidx.fragment.app.DialogFragment
import app.tournament.holder.RegisterFormViewHolder
import com.google.android.material.textfield.TextInputLayout
import com.ralvotia.android.R

class PasswordConfirmDialog(val title: String, @JvmField val listener: PasswordListener) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_mail_password, null)
        val mailLayout: TextInputLayout = view.findViewById(R.id.layout_email)
        // GONE rather than INVISIBLE, so the email row takes no space above the password field.
        mailLayout.visibility = View.GONE
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
            .setTitle(title)
            .setCancelable(false)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
        val dialog = builder.create()
        val viewHolder = RegisterFormViewHolder(view)
        dialog.setOnShowListener(PasswordConfirmShowListener(dialog, viewHolder, this))
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Hides the keyboard that was open for the password field; unlike a toggle, hiding never
        // pops it up when it was closed.
        val inputManager : InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputManager.isActive) inputManager.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, HIDE_NOT_ALWAYS)
    }

    override fun onStart() {
        super.onStart()
        // The keyboard stays down until the user taps the password field.
        dialog?.window?.setSoftInputMode(SOFT_INPUT_STATE_HIDDEN)
    }

}
