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
 * user's rights to team.
 */
class SportCellAdapter(data: OrderedRealmCollection<GameRecord>?, private val team: Organization?, private val settingsListener : SettingsSelectedListener) : RealmRecyclerViewAdapter<GameRecord, RecyclerView.ViewHolder>(data, true) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SportSettingsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_sport, parent, false), settingsListener)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val holder = viewHolder as SportSettingsViewHolder
        val data = data?.get(position)

        // Without a team or a record the holder is left as it was last bound.
        if(team != null && data != null) {

            val isOwner = SessionManager.getInstance().currentUser()?.id == team.ownerId
            val isAdmin = SessionManager.getInstance().currentUser()?.customData?.get("isAdmin") == true
            val teamPermission = PermissionUtils.isPermitted(team)

            val preferences = AppScope.preferenceFor(team)
            val settings = AppScope.settingsFor(data)

            val preferenceChangeable = preferences?.canEditTournament ?: false
            val changeable = settings?.userCanChangeSettings ?: false
            val visible = settings?.userCanChangeTeams ?: false
            val changePermission = settings?.userCanChangePermissions ?: false
            val strategy = ScheduleFactory.strategyFor(data)


            // The active switch needs team permission together with owner or admin rights.
            holder.visibleSwitch?.visibility = if (teamPermission && (isOwner || isAdmin)) View.VISIBLE else View.GONE

            // The settings area shows if any one of its buttons could show. Owner or admin rights
            // show every button, and each other flag shows only its own button.
            holder.settingsLayout?.visibility = if (isOwner || isAdmin || preferenceChangeable || changeable || visible || changePermission) View.VISIBLE else View.GONE
            holder.changeSettingsButton?.visibility = if (changeable || preferenceChangeable || isOwner || isAdmin) View.VISIBLE else View.GONE
            holder.manageTeamsButton?.visibility = if (visible || preferenceChangeable || isOwner || isAdmin) View.VISIBLE else View.GONE
            holder.setPermissionButton?.visibility = if (changePermission || preferenceChangeable || isOwner || isAdmin) View.VISIBLE else View.GONE
            holder.deleteSportButton?.visibility = if (isOwner || isAdmin) View.VISIBLE else View.GONE


            val sportVisibility : Int
            val sportHeight : Int

            // Other users see the sport only when they have team permission and the record is
            // active. Owners and admins always see it.
            if (isOwner || isAdmin || (teamPermission && data.active)) {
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

            holder.sportText?.text = data.competitionName
            holder.visibleSwitch?.isChecked = data.active
            holder.firstRoundText?.text = strategy.localizedName(data)
            holder.secondRoundText?.text = strategy.subtitle()
            holder.secondScheduleLayout?.visibility = when {
                // The second schedule row appears only when the strategy needs at least two
                // groups.
                strategy.minimumGroups(data) < 2 -> View.GONE
                else -> View.VISIBLE
            }
        }
    }
}
