package app.tournament.ui

import android.widget.EditText
import app.model.Organization
import app.model2.Item
import app.ui.click.TournamentDialogViewHolder

// Members the tournament screen and its publish transactions call under other names.

/** The dialog's organizer field (the tournament edit reads it as the description). */
val TournamentDialogViewHolder.descriptionInput: EditText get() = organizerInput

/** The end of the tournament's publishing time. */
fun Organization.getTimeValue(): Long = activeTimeStamp

fun Organization.setLong(value: Long) {
    activeTimeStamp = value
}

fun Item.setLong(value: Long) {
    activeTimeStamp = value
}
