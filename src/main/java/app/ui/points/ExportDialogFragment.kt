/*
 * Shows an export dialog that cannot be cancelled, built from an inflated options layout, and
 * keeps its ShareOptionsViewHolder in binding. Both buttons have null handlers;
 * ExportShowListener, given the dialog and this fragment, can reach binding and the nullable
 * callback.
 */
package app.ui.points

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.tournament.holder.ShareOptionsViewHolder
import com.ralvotia.android.R

class ExportDialogFragment(val callback: ExportListener?) : DialogFragment() {
    var binding: ShareOptionsViewHolder? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val builder = AlertDialog.Builder(context)
        // layoutInflater falls back to a freshly obtained inflater when none is cached.
        val view = layoutInflater.inflate(R.layout.dialog_export, null)
        binding = ShareOptionsViewHolder(view)
        builder.setView(view)
        builder.setCancelable(false)
                .setPositiveButton(R.string.export, null)
                .setNegativeButton(R.string.cancel, null)
        val dialog = builder.create()
        dialog.setOnShowListener(ExportShowListener(dialog, this))
        return dialog
    }
}
