package app.tournament.ui

import android.view.View
import app.ui.click.NoticeDialogFragment

/** Ends the account screen's progress and shows why the logout did not happen. */
class ErrorReporter(private val fragment: UsernameFragment) {
    fun report(message: String) {
        // The progress layout is hidden first so it does not stay over the dialog.
        fragment.holder.progressLayout.visibility = View.GONE
        NoticeDialogFragment(message).show(fragment.parentFragmentManager, "")
    }
}
