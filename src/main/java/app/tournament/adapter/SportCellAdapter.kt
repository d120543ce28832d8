package app.tournament.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.GameRecord
import app.model.Organization
import app.tournament.holder.SportSettingsViewHolder
import app.tournament.ui.SettingsSelectedListener
import app.util2.PermissionUtils
import com.ralvotia.android.R
import app.util.AppScope
import app.session.SessionManager
import io.realm.OrderedRealmCollection
import io.realm.RealmRecyclerViewAdapter
import app.session.ScheduleFactory

/**
 * Shows one cell per game record with its settings controls. What appears depends on the current
 * user's rights to tournament.
 */
class SportCellAdapter(data: OrderedRealmCollection<GameRecord>?, private val tournament: Organization?, private val settingsListener : SettingsSelectedListener) : RealmRecyclerViewAdapter<GameRecord, RecyclerView.ViewHolder>(data, true) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SportSettingsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_sport, parent, false), settingsListener)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val holder = viewHolder as SportSettingsViewHolder
        val competition = data?.get(position)

        // Without a tournament or a record the holder is left as it was last bound.
        if(tournament != null && competition != null) {

            val isOwner = SessionManager.getInstance().currentUser()?.id == tournament.ownerId
            val isAdmin = SessionManager.getInstance().currentUser()?.customData?.get("isAdmin") == true
            val tournamentPermission = PermissionUtils.isPermitted(tournament)

            val preferences = AppScope.preferenceFor(tournament)
            val settings = AppScope.settingsFor(competition)

            val canEditTournament = preferences?.canEditTournament ?: false
            val canChangeSettings = settings?.userCanChangeSettings ?: false
            val canChangeTeams = settings?.userCanChangeTeams ?: false
            val canChangePermissions = settings?.userCanChangePermissions ?: false
            val strategy = ScheduleFactory.strategyFor(competition)


            // The active switch needs tournament permission together with owner or admin rights.
            holder.visibleSwitch?.visibility = if (tournamentPermission && (isOwner || isAdmin)) View.VISIBLE else View.GONE

            // The settings area shows if any one of its buttons could show. Owner or admin rights
            // show every button, and each other flag shows only its own button.
            holder.settingsLayout?.visibility = if (isOwner || isAdmin || canEditTournament || canChangeSettings || canChangeTeams || canChangePermissions) View.VISIBLE else View.GONE
            holder.changeSettingsButton?.visibility = if (canChangeSettings || canEditTournament || isOwner || isAdmin) View.VISIBLE else View.GONE
            holder.manageTeamsButton?.visibility = if (canChangeTeams || canEditTournament || isOwner || isAdmin) View.VISIBLE else View.GONE
            holder.setPermissionButton?.visibility = if (canChangePermissions || canEditTournament || isOwner || isAdmin) View.VISIBLE else View.GONE
            holder.deleteSportButton?.visibility = if (isOwner || isAdmin) View.VISIBLE else View.GONE


            val sportVisibility : Int
            val sportHeight : Int

            // Other users see the sport only when they have tournament permission and the record is
            // active. Owners and admins always see it.
            if (isOwner || isAdmin || (tournamentPermission && competition.active)) {
                sportVisibility = View.VISIBLE
                sportHeight = ViewGroup.LayoutParams.WRAP_CONTENT

            } else {
                sportVisibility = View.GONE
                // The height is set to 0 as well as GONE, so a hidden cell takes no space in the
                // list.
                sportHeight = 0
            }

            holder.sportLayout?.visibility = sportVisibility
            holder.sportLayout?.layoutParams?.height = sportHeight

            holder.sportText?.text = competition.competitionName
            holder.visibleSwitch?.isChecked = competition.active
            holder.firstRoundText?.text = strategy.localizedName(competition)
            holder.secondRoundText?.text = strategy.subtitle()
            holder.secondScheduleLayout?.visibility = when {
                // The second schedule row appears only when the strategy needs at least two
                // stages.
                strategy.stageCount(competition) < 2 -> View.GONE
                else -> View.VISIBLE
            }
        }
    }
}
