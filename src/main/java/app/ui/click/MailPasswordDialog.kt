/*
 * Builds a non-cancelable dialog from the mail/password layout with a title the caller supplies,
 * wraps the view in a RegisterFormViewHolder, and hands the dialog, the holder and this fragment
 * to MailPasswordShowListener. Because AlertDialog creates its buttons only when shown, the show
 * listener is the point where they can be reached. The keyboard is hidden on dismissal.
 */
package app.ui.click

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS
import androidx.fragment.app.DialogFragment
import app.tournament.holder.RegisterFormViewHolder
import com.ralvotia.android.R

class MailPasswordDialog(val title: String, @JvmField val listener: MailPasswordListener) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_mail_password, null)
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
            .setTitle(title)
            .setCancelable(false)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
        val dialog = builder.create()
        val viewHolder = RegisterFormViewHolder(view)
        dialog.setOnShowListener(MailPasswordShowListener(dialog, viewHolder, this))
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val inputManager : InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputManager.isActive) inputManager.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, HIDE_NOT_ALWAYS)
    }
}
