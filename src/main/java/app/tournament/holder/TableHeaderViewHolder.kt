/*
 * Holds the views of a group table's header row: the column headings plus the place, team, points,
 * goals-scored and goals-conceded cells. It binds nothing itself.
 */
package app.tournament.holder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvotia.android.R

/**
 * The TeamSelectionListener is only stored; no code in this class calls it.
 */
class TableHeaderViewHolder(
    itemView: View,
    val onTableActionListener: TeamSelectionListener
) :
    BaseViewHolder(itemView) {

    val headerLayout = itemView.findViewById<ConstraintLayout>(R.id.table_header)
    val groupHeader = itemView.findViewById<TextView>(R.id.groupHeader)
    val scoredHeader = itemView.findViewById<TextView>(R.id.scoredHeader)
    val concededHeader = itemView.findViewById<TextView>(R.id.concededHeader)
    val placeText = itemView.findViewById<TextView>(R.id.place)
    val teamText = itemView.findViewById<TextView>(R.id.team)
    val pointsText = itemView.findViewById<TextView>(R.id.points)
    val goalsScoredText = itemView.findViewById<TextView>(R.id.goalsScored)
    val goalsConcededText = itemView.findViewById<TextView>(R.id.goalsConceded)
}
