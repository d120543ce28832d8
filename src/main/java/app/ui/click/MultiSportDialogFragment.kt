/*
 * Builds a form dialog from an inflated layout and prefills its name, label and three item fields
 * from the sport that the holder exposes after being built with the given record. The holder is
 * kept in viewHolder so that MultiSportShowListener, which receives this fragment, can read the
 * fields along with index and listener. The keyboard is asked to stay visible while the dialog is
 * open.
 */
package app.ui.click

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.model.TagRecord
import app.tournament.holder.MultiSportFormViewHolder
import com.ralvotia.android.R

class MultiSportDialogFragment(
        val event: TagRecord?,
        val index: Int,
        val listener: MultiSportListener)
    : DialogFragment() {
    /**
     * Set in onCreateDialog; it stays null until the dialog has been built.
     */
    @JvmField var viewHolder: MultiSportFormViewHolder? = null

    interface MultiSportListener {
        fun onSportUpdated(position: Int, title: String?, subtitle: String?, items: ArrayList<Int>?)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val builder = AlertDialog.Builder(context)
        val entryView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_multisport, null)
        val holder = MultiSportFormViewHolder(entryView, event)
        viewHolder = holder
        holder.multisportEdit.setText(holder.sport?.name)
        holder.venueEdit.setText(holder.sport?.label)
        // getItemAt supplies positions 0, 1 and 2 of the sport's items for the three score fields,
        // so a fourth item is never shown.
        holder.score5EditText.setText(holder.getItemAt(holder.sport, 0))
        holder.score6Edit.setText(holder.getItemAt(holder.sport, 1))
        holder.score7Edit.setText(holder.getItemAt(holder.sport, 2))
        builder.setView(entryView)
        builder.setPositiveButton(R.string.ok, null).setNegativeButton(R.string.cancel, CancelButtonListener.INSTANCE)
        val dialog = builder.create()
        // OK has a null handler so that MultiSportShowListener can handle it. Cancel goes through
        // CancelButtonListener.
        dialog.setOnShowListener(MultiSportShowListener(dialog, this))
        val window = dialog.window
        // If the dialog has no window, the keyboard request is skipped.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        return dialog
    }
}
