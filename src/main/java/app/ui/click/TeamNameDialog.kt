/*
 * Prompts for one team's name, filled from the standings at teamIndex and selected on focus so
 * typing replaces it. Continue goes to ContinueButtonListener and Finish goes to
 * DeleteOrInputDialogListener, and both get this fragment. Unlike the other dialogs here, it sets
 * no show listener, so AlertDialog closes itself after either button. The keyboard is set to
 * always visible.
 */
package app.ui.click

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
import android.widget.TextView
import app.model.StandingRecord
import app.tournament.ui.DeleteOrInputDialogListener
import app.launcher.Rounds
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ralvotia.android.R
import androidx.fragment.app.DialogFragment
import io.realm.RealmResults

class TeamNameDialog(
    val teams: RealmResults<StandingRecord>?,
    val teamIndex: Int,
    @JvmField
    val listener: TeamNameListener
) : DialogFragment() {

    interface TeamNameListener {
        fun onContinue(name: String?)
        fun onFinish(name: String?)
    }

    /**
     * Assigned in onCreateDialog, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var input: TextInputEditText

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.dialog_edittextlayout, null)
        val title: TextView = view.findViewById(R.id.title)
        val inputLayout: TextInputLayout = view.findViewById(R.id.textInputLayout)
        input = view.findViewById(R.id.dialog_editText)
        title.text = Rounds.getString(R.string.enter_teamname)
        // The hint numbers teams from one: teamIndex 0 shows the team string followed by " 1".
        inputLayout.hint = Rounds.getString(R.string.team) + " " + (teamIndex + 1)
        // When teams is null, the field starts empty; when it is not null, teamIndex must be
        // within its size or get throws.
        input.setText(teams?.get(teamIndex)?.name)
        input.setSelectAllOnFocus(true)
        input.requestFocus()
        builder.setView(view)
        builder.setPositiveButton(R.string.continue_, ContinueButtonListener(this))
            .setNegativeButton(R.string.finish, DeleteOrInputDialogListener(this, 1))

        return builder.create().apply {
            window?.setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

}
