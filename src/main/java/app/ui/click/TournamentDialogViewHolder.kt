/*
 * Looks up the header, the three tournament text fields and their wrapping TextInputLayouts from
 * the inflated tournament dialog layout, once, at construction.
 */
package app.ui.click

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.tournament.holder.BaseViewHolder
import com.google.android.material.textfield.TextInputLayout
import com.ralvotia.android.R

class TournamentDialogViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Every id must exist in the view, because each property is non-null and a missing view throws
     * here.
     */
    val header: TextView = view.findViewById(R.id.dialog_tournament_header)
    @JvmField
    val nameInput: EditText = view.findViewById(R.id.editText_nameOfTournament)
    @JvmField
    val organizerInput: EditText = view.findViewById(R.id.editText_organizer)
    @JvmField
    val locationInput: EditText = view.findViewById(R.id.editText_location)

    val nameLayout: TextInputLayout = view.findViewById(R.id.layout_nameOfTournament)
    val organizerLayout: TextInputLayout = view.findViewById(R.id.layout_organizer)
    val locationLayout: TextInputLayout = view.findViewById(R.id.layout_location)

}
