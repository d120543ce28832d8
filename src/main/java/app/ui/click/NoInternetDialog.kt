package app.ui.click

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ralvotia.android.R

class NoInternetDialog(@JvmField val callback: NoInternetListener) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(a0())
        builder.setView(O)
                .setTitle(R.string.no_internet_connection)
                .setMessage(R.string.re_authentication_internet_required)
                .setCancelable(false)
                .setPositiveButton(R.string.retry, null)
                .setNegativeButton(R.string.logout, null)
        val dialog = builder.create()
        dialog.setOnShowListener(DialogButtonsShowListener2(dialog, this))
        return dialog
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** Fragment.requireContext and Fragment.getView under the names onCreateDialog uses. */
    private fun a0() = requireContext()

    private val O: View? get() = view

    /** DialogFragment.show under the name its callers use. */
    fun b1(manager: FragmentManager, tag: String) = show(manager, tag)
}
