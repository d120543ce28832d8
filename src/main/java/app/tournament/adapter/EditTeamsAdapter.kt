/*
 * Lists team standing records as numbered, clickable name rows that update with the Realm results
 * they wrap. Each row shows the record's name and its one-based position. A tap on the name goes
 * to the listener given to the constructor as the row's adapter position, and the caller looks up
 * the record from that position.
 */
package app.tournament.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.StandingRecord
import app.tournament.holder.BaseViewHolder
import com.ralvotia.android.R
import io.realm.RealmRecyclerViewAdapter
import io.realm.RealmResults

class EditTeamsAdapter (val teams: RealmResults<StandingRecord>?, private val teamNameListener : TeamNameSelectedListener) : RealmRecyclerViewAdapter<StandingRecord, RecyclerView.ViewHolder>(teams, true) {

    /**
     * Reports zero rows when the results are null or no longer valid, so the list stays empty
     * instead of reading from a closed or deleted collection.
     */
    override fun getItemCount(): Int {
        return if (teams?.isValid == true) {
            teams.size
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TeamNameViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.partial_list_teamnames, parent, false), teamNameListener)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as TeamNameViewHolder
        // The record and the row number both use the bound position.
        val teamName = teams?.get(position)
        holder.teamNameView.text = teamName?.name
        holder.teamNumberView.text = (position + 1).toString()
    }

    class TeamNameViewHolder(view: View, private val listener: TeamNameSelectedListener) : BaseViewHolder(view) {

        val teamNameView: TextView = itemView.findViewById(R.id.editText_TeamName)
        val teamNumberView: TextView = itemView.findViewById(R.id.teamNumber)

        init
        {
            // a click on the name reports this row's position
            teamNameView.setOnClickListener { listener.onTeamNameSelected(adapterPosition) }
        }

    }

    /**
     * Receives positions from TeamNameViewHolder clicks. The value is the adapter position at
     * click time, so it can be RecyclerView.NO_POSITION while the row is being removed.
     */
    interface TeamNameSelectedListener {
        fun onTeamNameSelected( position: Int)
    }

}
