package app.tournament.adapter

import android.view.View

/** A tap on a follower's name passes the row's position on. */
class FollowerNameClickListener(private val listener: FollowerNameAdapter.FollowerNameListener, private val holder: FollowerNameAdapter.FollowerNameViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // adapterPosition is NO_POSITION (-1) while the row is being removed or rebound, and it is
        // passed on unchanged.
        listener.onPositionChanged(holder.adapterPosition)
    }
}
