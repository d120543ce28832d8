package app.tournament.holder

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.model.GameRecord
import app.model.Organization
import com.ralvotia.android.R

/**
 * One match row of the schedule: its cells report their action with the row's position to the
 * listener (date, venue, referee, and the two result columns that open the result entry).
 */
class ScheduleViewHolder(itemView: View, @JvmField val listener: ItemActionListener) : BaseViewHolder(itemView) {
    val gameIdText: TextView = itemView.findViewById(R.id.textView_gameId)
    val dateText: TextView = itemView.findViewById(R.id.textView_date)
    val venueText: TextView = itemView.findViewById(R.id.textView_venue)
    val refereeText: TextView = itemView.findViewById(R.id.textView_referee)
    val team1Text: TextView = itemView.findViewById(R.id.textView_team1)
    val team2Text: TextView = itemView.findViewById(R.id.textView_team2)
    val placeText: TextView = itemView.findViewById(R.id.textView_place)
    val resultLayout1: LinearLayout = itemView.findViewById(R.id.layout_result1)
    val resultLayout2: LinearLayout = itemView.findViewById(R.id.layout_result2)
    var scheduleSource: Organization? = null
    var resultSource: GameRecord? = null

    /** A score cell for one set; the adapter adds one per set to each result column. */
    fun createScoreInput(parent: LinearLayout): TextView = TextView(parent.context).apply {
        gravity = Gravity.CENTER
        textSize = 14.0f
        text = "-"
    }

    /**
     * The callback names do not match the cells: date reports onItemToggled, venue onItemRemoved,
     * and referee onItemEdited.
     */
    fun onDateClicked() = listener.onItemToggled(adapterPosition)

    fun onVenueClicked() = listener.onItemRemoved(adapterPosition)

    fun onRefereeClicked() = listener.onItemEdited(adapterPosition)

    /**
     * Both result columns call onItemMoved with the same position, so the listener cannot tell the
     * two columns apart from the call.
     */
    fun onResult1Clicked() = listener.onItemMoved(adapterPosition)

    fun onResult2Clicked() = listener.onItemMoved(adapterPosition)
}
