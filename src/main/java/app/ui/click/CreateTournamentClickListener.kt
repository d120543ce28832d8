package app.ui.click

import android.view.View
import com.ralvotia.android.R

/**
 * OK of the create/edit tournament dialog: a blank name shows the error under the name field and
 * keeps the dialog open; otherwise the listener gets the inputs and the dialog closes.
 */
class CreateTournamentClickListener(private val owner: CreateTournamentDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Without a view holder the click does nothing and the dialog stays open.
        val holder = owner.viewHolder ?: return
        if (holder.nameInput.text.isNullOrBlank()) {
            holder.nameLayout.error = owner.getString(R.string.please_enter)
            return
        }
        // Clears an error left over from an earlier blank attempt.
        holder.nameLayout.error = null
        owner.listener.onTournamentConfirmed(holder)
        owner.dismiss()
    }
}
