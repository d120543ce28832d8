package app.ui.click

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.ralvotia.android.R

class AnonymousLogoutDialog(@JvmField val callback: AnonymousLogoutListener) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        // With no view of its own yet, only the message shows; not cancelable, so one of the two
        // buttons must be used.
        builder.setView(view)
                .setTitle(R.string.warning)
                .setMessage(R.string.anonymous_account_logout_re_authentication)
                .setCancelable(false)
                .setPositiveButton(R.string.proceed, null)
                .setNegativeButton(R.string.cancel, null)
        val dialog = builder.create()
        // The button actions are wired in the show listener because both handlers above are null.
        dialog.setOnShowListener(AnonymousLogoutShowListener(dialog, this))
        return dialog
    }
}
