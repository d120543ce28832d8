package app.ui.click

import android.app.AlertDialog
import android.content.DialogInterface
import com.ralvotia.android.R

/**
 * Wires OK of the extra points dialog once it shows: a whole number (tenths, may be negative) goes
 * to the callback and closes the dialog; anything else keeps it open with an error.
 */
class ExtraPointsShowListener(
    private val dialog: AlertDialog,
    private val owner: ExtraPointsDialog
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // Setting this listener replaces OK's default dismiss, so a bad value keeps the dialog
        // open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            // Surrounding spaces are dropped. " -5 " gives -5, while "1.5", an empty field or a
            // number beyond Int's range gives null.
            val value = owner.extraPointsEditText.text.toString().trim().toIntOrNull()
            if (value == null) {
                owner.extraPointsEditText.error = owner.getString(R.string.please_enter)
            } else {
                owner.callBack.onExtraPointsSet(owner.team, value)
                dialog.dismiss()
            }
        }
    }
}
