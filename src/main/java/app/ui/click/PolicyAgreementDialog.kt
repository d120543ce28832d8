/*
 * Shows two checkboxes, one for the privacy policy and one for the terms, whose labels are HTML
 * with tappable links, in a non-cancelable dialog titled from a string resource. The label
 * language follows the device's default locale. The account stays on the fragment next to the
 * PolicyAgreementListener, whose two callbacks report acceptance with that account or a decline.
 * PolicyAgreementShowListener gets the dialog and this fragment once the buttons exist.
 */
package app.ui.click

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import app.model3.Account
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import java.util.Locale

class PolicyAgreementDialog(@JvmField val account: Account, @JvmField val listener: PolicyAgreementListener) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_policy, null)
        val privacyBox = view.findViewById<CheckBox>(R.id.checkBox_privacy)
        val termsBox = view.findViewById<CheckBox>(R.id.checkBox_terms)
        // Only the language code is compared, so any German locale, such as de-AT, gets German
        // text and every other language gets English.
        val language = Locale.getDefault().language
        val privacyString = if (language == "de") "Ich habe die <a href='https://apphost.example/privacy-policy'>Datenschutzbestimmung</a> gelesen und akzeptiere sie."
                                else "I have read the <a href='https://apphost.example/privacy-policy'>privacy policy</a> and I accept it."
        // The fromHtml that takes a flag exists from API 24 on; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            privacyBox.text = Html.fromHtml(privacyString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            privacyBox.text = Html.fromHtml(privacyString)
        }
        // Without a LinkMovementMethod, the anchor in the label would render but not respond to
        // taps.
        privacyBox.movementMethod = LinkMovementMethod.getInstance()
        val termsString = if (language == "de") "Ich stimme den" + " <a href='https://apphost.example/terms-and-conditions'>allgemeinen Geschäftsbedingungen</a> zu."
            else "I agree to the <a href='https://apphost.example/terms-and-conditions'>terms and conditions</a>."
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            termsBox.text = Html.fromHtml(termsString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            termsBox.text = Html.fromHtml(termsString)
        }
        termsBox.movementMethod = LinkMovementMethod.getInstance()
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        val title = TQApplication.instance.getString(R.string.agree_to_terms_and_privacy_policy)
        builder.setTitle(title)
            .setCancelable(false)
            .setPositiveButton(R.string.i_agree, null)
            .setNegativeButton(R.string.cancel, null)
        val dialog: AlertDialog = builder.create()
        dialog.setOnShowListener(PolicyAgreementShowListener(dialog, this))
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val inputManager : InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputManager.isActive) inputManager.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, HIDE_NOT_ALWAYS)
    }

    override fun onStart() {
        super.onStart()
        // The dialog has no text field, so the keyboard is kept down.
        dialog?.window?.setSoftInputMode(SOFT_INPUT_STATE_HIDDEN)
    }

}
