/*
 * Puts the given message into the warning_text view of an inflated notice layout and wraps it in
 * an alert dialog that has a single OK button. NoticeShowListener is given only the dialog, not
 * this fragment.
 */
package app.ui.click

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ralvotia.android.R

class NoticeDialogFragment(val message: String) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val entryView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_notice, null)
        entryView.findViewById<TextView>(R.id.warning_text).setText(message)
        builder.setView(entryView)
        // Only the OK button can close the dialog; its action is attached by NoticeShowListener.
        builder.setCancelable(false).setPositiveButton(R.string.ok, null)
        val dialog = builder.create()
        dialog.setOnShowListener(NoticeShowListener(dialog))
        return dialog
    }
}
