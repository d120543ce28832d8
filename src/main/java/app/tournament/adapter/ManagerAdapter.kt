/*
 * Lists Item records as manager cells. Each cell shows the tournament title, whether the current
 * user created or follows the item, whether it is shared now, and, for a shared item seen by its
 * owner or an admin, a live countdown to its activeTimeStamp. onBindViewHolder first stores the
 * bound holder and position in the adapter's fields. isOwnedByUser and isShared read the row at
 * that stored position, so they describe the right row only when called after that assignment in
 * the same bind. Sharing is judged against the device clock each time it is checked.
 */
package app.tournament.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.Item
import app.tournament.holder.TournamentViewHolder2
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import io.realm.OrderedRealmCollection
import io.realm.RealmRecyclerViewAdapter
import app.session.SessionManager
import java.util.Calendar

class ManagerAdapter(collection: OrderedRealmCollection<Item>?, val listener: ManagerSelectListener): RealmRecyclerViewAdapter<Item, RecyclerView.ViewHolder>(collection, true){

    interface ManagerSelectListener{
        fun onItemClicked(position: Int)
    }

    /**
     * Position of the row bound most recently; isOwnedByUser and isShared read it instead of
     * taking a parameter.
     */
    var position:Int = 0
    lateinit var holder: TournamentViewHolder2

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, seatPosition: Int) {
        holder = viewHolder as TournamentViewHolder2
        // This must come before the helper calls below, because they read this field to find the
        // row.
        position = seatPosition
        holder.countdownTimer?.cancel()
        val manager: Item? = data?.get(seatPosition)
        holder.headerText?.text = manager?.tournamentString

        // owner
        if(isOwnedByUser()){
            // user is the owner
            holder.ownerText?.setText(R.string.created)
            holder.managerLayout?.backgroundTintList = TQApplication.instance.getColorStateList(R.color.blue20)
        }else{
            // user is just following
            holder.ownerText?.setText(R.string.following)
            holder.managerLayout?.backgroundTintList = TQApplication.instance.getColorStateList(R.color.white)
        }

        // sharing status
        if(isShared()){
            // item is being shared
            holder.publishingStatusText?.setText(R.string.shared)
            holder.publishingStatusText?.setTextColor(TQApplication.instance.getColor(R.color.green))
        }else{
            // item is not being shared
            holder.publishingStatusText?.setText(R.string.not_shared)
            holder.publishingStatusText?.setTextColor(TQApplication.instance.getColor(R.color.darkRed))
        }

        // time left
        if(isShared() && (isOwnedByUser() || SessionManager.app.currentUser()?.customData?.get("isAdmin") == true)){
            holder.publishingTimeLayout?.visibility = View.VISIBLE

            val manager = data?.get(position)
            val millis = Calendar.getInstance().timeInMillis
            // Remaining sharing time in milliseconds, e.g. an activeTimeStamp 7,200,000 ms after
            // now gives 7,200,000; a missing timestamp counts as 0, and the negative difference it
            // gives is clamped to 0 on the next line.
            var diff = (manager?.activeTimeStamp ?: 0L) - millis
            if(diff < 0){diff=0}
            holder.countdownText?.setTextColor(TQApplication.instance.getColor(R.color.darkRed))
            // A new timer starts on every bind; the holder's former one was cancelled above, so a
            // recycled holder gets ticks from its current row only.
            holder.countdownTimer = ShareCountdownTimer(diff, holder).start()
        }else{
            holder.publishingTimeLayout?.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_manager, parent, false)
        return TournamentViewHolder2(view, listener)
    }

    fun isOwnedByUser() : Boolean{
        val item = data?.get(position)
        val ownerId = item?.ownerId
        val user    = SessionManager.app.currentUser()
        // A null item gives a null ownerId, which never equals the non-null right side; with no
        // signed-in user the owner id is compared to the empty string.
        return ownerId == (user?.id ?: "")
    }

    fun isShared() : Boolean{
        val item = data?.get(position)
        val millis = Calendar.getInstance().timeInMillis
        // A null item or timestamp yields 0 and so false; e.g. a timestamp 60,000 ms after now
        // gives diff 60,000 and true.
        val diff = item?.activeTimeStamp?.minus(millis) ?: 0
        return diff > 0
    }
}
