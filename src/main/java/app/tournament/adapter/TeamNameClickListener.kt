package app.tournament.adapter

import android.view.View

/** A tap on a follower's name passes the row's position on. */
class TeamNameClickListener(private val listener: TeamNameAdapter.TeamNameListener, private val holder: TeamNameAdapter.TeamNameViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        listener.onPositionChanged(holder.adapterPosition)
    }
}
