package app.ui.click

import android.content.DialogInterface

/** "Continue" of the team name dialog: hands the typed name on, and the next team's dialog follows. */
class ContinueButtonListener(private val dialog: TeamNameDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        // The text is passed on as typed, including empty or blank text.
        dialog.listener.onFinish(dialog.input.text.toString())
    }
}
