/*
 * Builds a result-entry dialog that shows the two team names and, for each stored score row, one
 * numeric input in each of two layouts. The holder is kept in viewHolder so that
 * ResultShowListener, which receives this fragment, can reach the inputs and the listener. Cancel
 * goes to DismissCancelListener, and the keyboard is asked to stay visible.
 */
package app.ui.click

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.model.SessionRecord
import com.ralvotia.android.R

class ResultDialogFragment(
        @JvmField
        val match: SessionRecord?,
        @JvmField
        val listener: InsertResultListener)
    : DialogFragment() {
    @JvmField
    var viewHolder: ResultViewHolder? = null

    interface InsertResultListener {
        fun onResultConfirmed(holder: ResultViewHolder?, entry: String?)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val builder = AlertDialog.Builder(context)
        val entryView = LayoutInflater.from(context).inflate(R.layout.dialog_result, null)
        val holder = ResultViewHolder(entryView)
        viewHolder = holder
        // Sorting by the index field keeps the nth input in both layouts on the same score row;
        // with no match, no inputs are added.
        val items = if (match == null) null else match.scores.sort("index")
        holder.team1Text.setText(match?.team1)
        holder.team2Text.setText(match?.team2)
        if (items != null) {
            for (item in items) {
                holder.createScoreInput().apply {
                    // A null score leaves the input empty, so it shows the "-" hint.
                    setText(item.score1?.toString())
                    holder.layoutResult1?.addView(this)
                }
                holder.createScoreInput().apply {
                    setText(item.score2?.toString())
                    holder.layoutResult2?.addView(this)
                }
            }
        }
        holder.layoutResult1?.requestFocus()
        builder.setView(entryView)
        // A null positive handler defers OK handling to ResultShowListener, which is attached
        // below.
        builder.setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, DismissCancelListener.INSTANCE)
        val dialog = builder.create()
        dialog.setOnShowListener(ResultShowListener(dialog, this))
        val window = dialog.window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        return dialog
    }
}
