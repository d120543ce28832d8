/*
 * Shows an alert that cannot be cancelled, with Retry and Logout buttons whose null handlers leave
 * their actions to NoInternetShowListener. That listener receives the dialog and this fragment, so
 * it can reach the fragment's callback.
 */
package app.ui.click

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.ralvotia.android.R

class NoInternetDialog(@JvmField val callback: NoInternetListener) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view)
                .setTitle(R.string.no_internet_connection)
                .setMessage(R.string.re_authentication_internet_required)
                .setCancelable(false)
                .setPositiveButton(R.string.retry, null)
                .setNegativeButton(R.string.logout, null)
        val dialog = builder.create()
        dialog.setOnShowListener(NoInternetShowListener(dialog, this))
        return dialog
    }
}
