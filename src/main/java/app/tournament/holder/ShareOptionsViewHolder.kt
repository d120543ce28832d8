/*
 * A holder exposing share options: a sort-by-time radio button, two checkboxes, and a mail field
 * with its TextInputLayout, all looked up once at construction.
 */
package app.tournament.holder

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import com.google.android.material.textfield.TextInputLayout
import com.ralvotia.android.R

class ShareOptionsViewHolder(view: View) : BaseViewHolder(view) {
    val sortByTime = view.findViewById<RadioButton>(R.id.sort_by_time)
    val toOwn = view.findViewById<CheckBox>(R.id.to_own)
    val toAddress = view.findViewById<CheckBox>(R.id.to_address)
    val mailAddress = view.findViewById<EditText>(R.id.mail_address)
    val textInputMail = view.findViewById<TextInputLayout>(R.id.textInputMail)
}
