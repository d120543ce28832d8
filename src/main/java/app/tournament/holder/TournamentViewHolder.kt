/*
 * Shows one tournament row and decides which management controls the current user sees. Listeners
 * are attached once in init. bindTournament then changes only texts and visibility. It combines
 * ownership, an admin flag from the signed-in user's custom data, the tournament's permission
 * flags and its creation time.
 */
package app.tournament.holder

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.AppScope
import app.session.SessionManager
import app.model.Organization
import app.ui.click.MultiClickListener
import app.tournament.ui.TournamentSelectedListener
import app.ui.click.DispatchClickListener
import app.tournament.ui.SwitchingClickListener
import app.ui.finals.ActionClickListener
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import java.util.Calendar

class TournamentViewHolder(
    itemView: View,
    @JvmField val listener: TournamentSelectedListener
) :
    BaseViewHolder(itemView) {
    val headerText = itemView.findViewById<TextView>(R.id.textView_header)
    val editText = itemView.findViewById<TextView>(R.id.textView_editTournament)
    val editButton = itemView.findViewById<AppCompatImageButton>(R.id.imageButton_edit)
    val deleteButton = itemView.findViewById<AppCompatImageButton>(R.id.imageButton_delete)
    val unsubscribeButton =
        itemView.findViewById<AppCompatImageButton>(R.id.imageButton_unsubscribe)
    val permissionsButton =
        itemView.findViewById<AppCompatImageButton>(R.id.imageButton_permissions)
    val addCompetitionButton = itemView.findViewById<Button>(R.id.button_addCompetition)
    val unpublishedText = itemView.findViewById<TextView>(R.id.textView_unpublished)
    val resetTimeLayout = itemView.findViewById<ConstraintLayout>(R.id.layout_resetTime)

    init {
        val backButton = itemView.findViewById<AppCompatImageButton>(R.id.button_back)
        val resetTimeButton = itemView.findViewById<Button>(R.id.button_resetTime)

        // Each listener receives this holder and an integer, and the same integer goes to several
        // listener classes. The back and reset-time buttons are kept only as locals.
        backButton?.setOnClickListener(MultiClickListener(this, 3))
        editButton?.setOnClickListener(ActionClickListener(this, 2))
        permissionsButton?.setOnClickListener(SwitchingClickListener(this, 3))
        unsubscribeButton?.setOnClickListener(ButtonClickListener(this, 1))
        deleteButton?.setOnClickListener(ItemClickListener(this, 1))
        addCompetitionButton?.setOnClickListener(OptionListener(this, 1))
        resetTimeButton?.setOnClickListener(DispatchClickListener(this, 2))
    }

    fun bindTournament(tournament: Organization?) {
        headerText?.text = tournament?.tournamentString
        // A null tournament gives a null owner, so isOrganizer is false.
        val organizer = tournament?.ownerId
        val currentUserName = SessionManager.app.currentUser()?.id ?: ""
        val isOrganizer = organizer == currentUserName
        // Only a stored Boolean true counts; a string value or a missing key leaves isAdmin false.
        val isAdmin = SessionManager.app.currentUser()?.customData?.get("isAdmin") == true
        // A null tournament or a missing creation time counts as 0, which makes both time checks
        // below true.
        val createdAt = tournament?.createdAt ?: 0L
        val now = Calendar.getInstance().timeInMillis
        // True whenever the creation time lies before the current moment.
        val isPast24Months = createdAt < now
        // 7948800000 ms = 92 days
        val isPast3Months = createdAt + 7948800000L < now
        // A null tournament yields no permissions object, so all four can-edit flags below are
        // false.
        val entity = tournament?.let { AppScope.permissionsOf(it) }

        val canEditTournament = entity?.canEditTournament == true
        val canEditSettings = entity?.canEditSettings == true
        val canEditTeams = entity?.canEditTeams == true
        val canEditSchedule = entity?.canEditSchedule == true

        // Deletion needs ownership or the admin flag; granted edit rights never enable it.
        val canDelete = isOrganizer || isAdmin

        // Any edit right labels the row as editable; otherwise the label offers to unsubscribe.
        val editTextResId =
            if (isOrganizer || isAdmin || canEditTournament || canEditSettings || canEditSchedule || canEditTeams)
                R.string.edit_the_tournament
            else
                R.string.unsubscripe_from_tournament

        editText?.text = TQApplication.instance.getString(editTextResId)
        // Example: a non-owner whose only right is canEditTeams gets the edit label and the
        // permissions button, but no edit, delete or add-competition button.
        editButton?.visibility =
            if (isOrganizer || isAdmin || canEditTournament || canEditSettings) View.VISIBLE else View.GONE
        permissionsButton?.visibility =
            if (isOrganizer || isAdmin || canEditTournament || canEditTeams) View.VISIBLE else View.GONE
        // Only the owner lacks the unsubscribe button; admins and permission holders still see it.
        unsubscribeButton?.visibility = if (isOrganizer) View.GONE else View.VISIBLE
        deleteButton?.visibility = if (canDelete) View.VISIBLE else View.GONE
        addCompetitionButton?.visibility =
            if (isOrganizer || isAdmin || canEditTournament || canEditSchedule) View.VISIBLE else View.GONE
        unpublishedText?.visibility =
            if (isPast24Months && !(isOrganizer || isAdmin)) View.VISIBLE else View.GONE

        if (isPast3Months && (isOrganizer || isAdmin)) {
            resetTimeLayout?.visibility = View.VISIBLE
        } else {
            resetTimeLayout?.visibility = View.GONE
        }
    }
}
