/*
 * Binds tournament items into list rows that show the name, organizer and location. Each row also
 * gets an active or inactive label, chosen by comparing the item's active time stamp with the
 * current time. Holders created here receive the click listener passed to the constructor.
 */
package app.tournament.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.Item
import app.tournament.holder.TournamentViewHolder3
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import io.realm.OrderedRealmCollection
import io.realm.RealmRecyclerViewAdapter
import java.util.Calendar

class TournamentDataAdapter (data: OrderedRealmCollection<Item>?, private val listener : TournamentDataAdapter.TournamentDataClickListener) : RealmRecyclerViewAdapter<Item, RecyclerView.ViewHolder>(data, true){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TournamentViewHolder3(LayoutInflater.from(parent.context).inflate(R.layout.partial_tournamentdata, parent, false), listener)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as TournamentViewHolder3
        val item = data?.get(position)

        holder.tournamentText?.text = item?.tournamentString
        holder.organizerText?.text = item?.organizer
        holder.locationText?.text = item?.location
        val userCount = item?.follower?.size.toString()

        // A time stamp before now, or a missing item, counts as inactive, and only active rows
        // show the follower count.
        if ((item?.activeTimeStamp ?: 0L) < Calendar.getInstance().timeInMillis) {
            holder.inactiveText?.visibility = View.VISIBLE
            holder.activeText?.visibility = View.GONE
        } else {
            holder.inactiveText?.visibility = View.GONE
            holder.activeText?.visibility = View.VISIBLE
            val followersText: String = TQApplication.instance.getString(R.string.follower, *arrayOf<Any>())
            // For example, 12 followers give "12 " followed by the localized follower string.
            val resultText = "$userCount $followersText"
            holder.activeText?.text = resultText
        }
    }
    /**
     * Handed to each TournamentViewHolder3 this adapter creates.
     */
    interface TournamentDataClickListener {
        fun onItemClick(position: Int)
    }
}
