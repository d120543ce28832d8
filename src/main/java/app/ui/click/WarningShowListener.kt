package app.ui.click

import android.app.AlertDialog
import android.content.DialogInterface

/** Wires the warning's buttons once it is shown: proceed hands the launcher on, cancel cancels. */
class WarningShowListener(private val dialog: AlertDialog, private val warning: WarningDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            // Closes before the listener runs, so the dialog is gone whatever the listener does.
            // Without a listener the click only closes it.
            dialog.dismiss()
            warning.listener?.onResult(warning.launcher)
        }
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener {
            dialog.dismiss()
            warning.listener?.onCancel()
        }
    }
}
