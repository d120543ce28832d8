package app.ui.click

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.result.AuthRpcClient
import androidx.fragment.app.DialogFragment
import com.ralvotia.android.R

/**
 * Shows a warning; on proceed the listener gets launcher back to continue the action.
 * One restored after a rotation has neither message nor listener, so its buttons only close it.
 */
class WarningDialog(
    val message: String = "",
    val listener: ResultListener<AuthRpcClient>? = null,
    val launcher: AuthRpcClient? = null
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_warning, null)
        view.findViewById<TextView>(R.id.warning_text).text = message
        builder.setView(view)
        // Not cancelable, so the user must choose proceed or cancel explicitly.
        isCancelable = false
        builder.setCancelable(false)
            .setPositiveButton(R.string.proceed, null)
            .setNegativeButton(R.string.cancel, null)
        return builder.create().apply {
            // WarningShowListener wires both null button handlers after the dialog is shown.
            setOnShowListener(WarningShowListener(this, this@WarningDialog))
        }
    }
}
