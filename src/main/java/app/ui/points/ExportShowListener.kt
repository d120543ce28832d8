package app.ui.points

import android.app.AlertDialog
import android.content.DialogInterface
import android.util.Patterns
import com.ralvotia.android.R

/**
 * Wires "export" once the dialog shows: with "to address" checked the address must be a valid
 * e-mail, else the field shows an error and the dialog stays; then the callback gets the address
 * (empty without it) and whether to send a copy to the user's own address.
 */
class ExportShowListener(
    private val dialog: AlertDialog,
    private val owner: ExportDialogFragment
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            // Without a binding the click does nothing and the dialog stays open.
            val binding = owner.binding ?: return@setOnClickListener
            val address = binding.mailAddress.text.toString().trim()
            val toAddress = binding.toAddress.isChecked
            // With "to address" unchecked the address is not validated, so an invalid one does not
            // block the export.
            if (toAddress && !Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                binding.textInputMail.error = owner.getString(R.string.mail_address_invalid)
            } else {
                // A null callback still closes the dialog, with nothing exported.
                owner.callback?.onExport(if (toAddress) address else "", binding.toOwn.isChecked)
                dialog.dismiss()
            }
        }
    }
}
