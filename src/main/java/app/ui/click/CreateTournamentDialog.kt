/*
 * Builds a dialog for entering a tournament's name, organizer and location, filled from the given
 * Organization or left empty when it is null. The inflated layout is wrapped in a
 * TournamentDialogViewHolder kept on the fragment, and its header shows defaultName.
 * CreateTournamentShowListener gets the dialog and this fragment, so it can reach the holder and
 * the listener once the buttons exist. TournamentDialogListener is handed the whole holder, so the
 * receiver reads the fields itself.
 */
package app.ui.click

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
import app.model.Organization
import com.ralvotia.android.R
import androidx.fragment.app.DialogFragment
import app.tournament.ui.ConstantDismissListener

class CreateTournamentDialog(
    val tournament: Organization?,
    val listener: TournamentDialogListener,
    val defaultName: String
) : DialogFragment() {

    interface TournamentDialogListener {
        fun onTournamentConfirmed(viewHolder: TournamentDialogViewHolder)
    }

    /**
     * Null until onCreateDialog runs, and replaced each time the dialog is rebuilt.
     */
    var viewHolder: TournamentDialogViewHolder? = null

    override fun onStart() {
        super.onStart()
        dialog?.window?.setSoftInputMode(SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws IllegalStateException if the fragment is not attached to an activity.
        val activity = activity ?: throw IllegalStateException("Activity cannot be null")
        val builder = AlertDialog.Builder(activity)

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_create_tournament, null)

        viewHolder = TournamentDialogViewHolder(view).apply {
            nameInput.setText(tournament?.tournamentString)
            organizerInput.setText(tournament?.organizer)
            locationInput.setText(tournament?.location)
        }

        viewHolder?.header?.text = defaultName
        builder.setView(view)

        // OK has no handler so CreateTournamentShowListener can validate input and keep the dialog open on
        // errors.
        builder.setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, ConstantDismissListener.otherDismiss)

        return builder.create().apply {
            setOnShowListener(CreateTournamentShowListener(this, this@CreateTournamentDialog))
        }
    }
}
