package app.tournament.holder

import android.view.View
import android.widget.TextView
import app.tournament.adapter.TournamentDataAdapter
import com.ralvotia.android.R

/** Row of one public tournament in the search; a click on the row passes its position on. */
class TournamentViewHolder3(view: View, private val listener: TournamentDataAdapter.TournamentDataClickListener) :
    BaseViewHolder(view), View.OnClickListener {
    val tournamentText: TextView? = view.findViewById(R.id.textView_tournament)
    val organizerText: TextView? = view.findViewById(R.id.textView_organizer)
    val locationText: TextView? = view.findViewById(R.id.textView_location)
    val inactiveText: TextView? = view.findViewById(R.id.textView_inactive)
    val activeText: TextView? = view.findViewById(R.id.textView_active)

    init {
        // The whole row is the click target, not a single text view.
        view.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // The position is -1 while the row has no adapter position.
        listener.onItemClick(adapterPosition)
    }
}
