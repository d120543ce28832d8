package app.tournament.ui

import android.widget.EditText
import app.ui.click.TournamentDialogViewHolder

// Members the tournament screen calls under other names.

/** The dialog's organizer field (the tournament edit reads it as the description). */
val TournamentDialogViewHolder.descriptionInput: EditText get() = organizerInput

