/*
 * Asks for a team's extra points in a non-cancelable dialog. The field starts with the current
 * value fully selected, so typing replaces it: "3" becomes "5" after one keystroke.
 * ExtraPointsShowListener gets the dialog and this fragment. The keyboard is forced visible when
 * the dialog is created and again in onStart, and it is hidden on dismissal.
 */
package app.ui.click

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS
import android.widget.EditText
import app.model.StandingRecord
import androidx.fragment.app.DialogFragment
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication

class ExtraPointsDialog(
    val team: StandingRecord,
    val callBack: ExtraPointsCallback
) : DialogFragment() {

    /**
     * Set only inside onCreateDialog, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var extraPointsEditText: EditText

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_extra_points, null)
        with(view.findViewById<EditText>(R.id.extra_points).also { extraPointsEditText = it }) {
            setText(team.extraPoints.toString())
            requestFocus()
            selectAll()
        }

        AlertDialog.Builder(context).apply {
            setView(view)
            // The title is the resource text, then a space, then the team name.
            setTitle(TQApplication.instance.getString(R.string.extra_points_for) + " " + team.name)
            setCancelable(false)
            setPositiveButton(R.string.ok, null)
            setNegativeButton(R.string.cancel, DismissCancelListener.INSTANCE)

            return create().apply {
                setOnShowListener(ExtraPointsShowListener(this, this@ExtraPointsDialog))
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // isActive skips the call when no view is active in the input method, and HIDE_NOT_ALWAYS
        // leaves open a keyboard that was shown with SHOW_FORCED.
        if (inputManager.isActive) inputManager.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, HIDE_NOT_ALWAYS)
    }

    /**
     * onStart sets ALWAYS_VISIBLE, the mode set at creation, so it stays the one
     * that applies when shown.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }
}
