package app.ui.click

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ralvotia.android.R

class AnonymousLogoutDialog(@JvmField val callback: AnonymousLogoutListener) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(a0())
        // Shows the fragment's own view, O, with the message; not cancelable, so one of the two
        // buttons must be used.
        builder.setView(O)
                .setTitle(R.string.warning)
                .setMessage(R.string.anonymous_account_logout_re_authentication)
                .setCancelable(false)
                .setPositiveButton(R.string.proceed, null)
                .setNegativeButton(R.string.cancel, null)
        val dialog = builder.create()
        // The button actions are wired in the show listener because both handlers above are null.
        dialog.setOnShowListener(DialogButtonsShowListener(dialog, this))
        return dialog
    }

    /** Fragment.requireContext and Fragment.getView under the names onCreateDialog uses. */
    private fun a0() = requireContext()

    private val O: View? get() = view

    /** DialogFragment.show under the name its callers use. */
    fun b1(manager: FragmentManager, tag: String) = show(manager, tag)
}
