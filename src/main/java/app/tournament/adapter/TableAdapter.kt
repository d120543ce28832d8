/*
 * Binds standing records into table rows and shows a group header above the first record of each
 * group. Each row uses one of two layouts. Without per-game points, a row shows its group place,
 * its points with extra points added or subtracted, and goals for and against. With per-game
 * points, it shows its adapter position as place, total points including extra points, the
 * per-game values joined by slashes, and the extra points. Extra points are held in tenths and
 * shown divided by ten.
 */
package app.tournament.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.StandingRecord
import app.tournament.holder.TableHeaderViewHolder
import app.tournament.holder.TeamSelectionListener
import app.ui.click.RowClickListener
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import io.realm.RealmRecyclerViewAdapter
import io.realm.RealmResults
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

class TableAdapter(teams: RealmResults<StandingRecord>?, private val tableActionListener: TeamSelectionListener, private val clickable: Boolean) : RealmRecyclerViewAdapter<StandingRecord, RecyclerView.ViewHolder>(teams, true) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TableHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate( R.layout.fragment_table, parent, false ), tableActionListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val teamHolder = holder as TableHeaderViewHolder
        val standingRecord = data?.get(position)
        // Holders are recycled, so the header is hidden first and shown again only for a group's
        // first row.
        teamHolder.headerLayout.visibility = View.GONE

        // Queries the adapter data for the first record with the same group, and the row gets a
        // header only when that record is this one.
        val firstRankGroupRecord = data?.where()?.equalTo("group", standingRecord?.group)?.findFirst()

        val groupHeader = firstRankGroupRecord?.id == standingRecord?.id

        if(groupHeader) {
            teamHolder.headerLayout.visibility = View.VISIBLE

            var group: String? = null
            val index = standingRecord?.group ?: -2
            // Group numbers 0 to 25 become letters A to Z, so group 2 gives C.
            if(index in 0..25){
                group = (65 + index).toChar().toString()
            }
            var groupText = TQApplication.instance.getString(R.string.group, *arrayOf<Any>())
            groupText = "$groupText $group"

            teamHolder.groupHeader.text = groupText
        }

        teamHolder.teamText.text = standingRecord?.name.toString()

        // check if points per group context is set
        val formatter = NumberFormat.getInstance(Locale.ENGLISH)

        var pointsPerGame = standingRecord?.pointsPerGame
        // A null or empty per-game list selects the standard layout.
        if (pointsPerGame?.isEmpty() != false)
        {
            // display original gameCell
            val places = ((standingRecord?.groupPosition ?: 0) + 1).toString()
            var points = standingRecord?.points.toString()
            val extraPoints = standingRecord?.extraPoints ?: 0

            // Extra points are in tenths, so 15 gives 1.5. The English locale keeps the dot as
            // decimal separator, and the sign is written separately, so points 10 with extra -5
            // shows "10 - 0.5".
            val extraPointsMagnitude = formatter.format(abs(extraPoints).toFloat() / 10)
            if (extraPoints > 0) {
                points += " + $extraPointsMagnitude"
            } else if (extraPoints < 0) {
                points += " - $extraPointsMagnitude"
            }

            teamHolder.placeText.text = places
            teamHolder.pointsText.text = points
            teamHolder.goalsScoredText.text = standingRecord?.goalsFor.toString()
            teamHolder.goalsConcededText.text = standingRecord?.goalsAgainst.toString()

            if (clickable) {
                teamHolder.pointsText.setOnClickListener(RowClickListener(teamHolder, standingRecord, 1))
            }
        }
        else
        {
            // display group context gameCell
            val joinedPoints = TextUtils.join("/", pointsPerGame)
            var replacementString = "-"

            // Builder capacity is the joined length less one, which leaves room for one
            // replacement of the two-character "-1" by the one-character "-".
            val dataLength = joinedPoints.length - 2 + replacementString.length
            var start = 0
            val dataLen = joinedPoints.length

            var points = joinedPoints
            // For per-game points [3, -1, 1] the joined text is "3/-1/1". The first match at index
            // 2 copies "3/" and writes "-". The search then resumes at 4 and finds nothing, so the
            // tail "/1" is appended, giving "3/-/1".
            var matchIndex = points.indexOf("-1", start, false)

            // replace every "-1" in the joined points with "-"
            if (matchIndex >= 0) {
                if (dataLength < 0) {
                    throw OutOfMemoryError()
                }
                val buf = StringBuilder(dataLength)
                do {
                    buf.append(points, start, matchIndex).append(replacementString)
                    start = matchIndex + 2
                } while (matchIndex < dataLen && points.indexOf("-1", start, false).also({ matchIndex = it }) > 0)

                points = buf.append(points, start, dataLen).toString()
            }

            val extraPoints = (standingRecord?.extraPoints)
            // Zero extra points show "-" here and leave the total as the plain points value.
            val extraPointsText  = if (extraPoints == 0) "-" else ((extraPoints?.toFloat()!! / 10)).toString()
            // The total is rounded to one decimal, so points 10 with extra 15 gives 11.5.
            val finalPoints = if (extraPoints == 0) standingRecord?.points.toString() else (((extraPoints!!.toFloat() / 10.0 + standingRecord!!.points) * 10.0).roundToInt() / 10.0).toString()
            // In this layout the place is the row's adapter position plus one, not the record's
            // group position.
            val places = (teamHolder.getAdapterPosition() + 1).toString()

            teamHolder.placeText.text = places
            teamHolder.pointsText.text = finalPoints
            teamHolder.scoredHeader.setText(R.string.per_game)
            teamHolder.concededHeader.setText(R.string.extra_points)
            teamHolder.goalsScoredText.text = points
            teamHolder.goalsScoredText.textSize = 10.0f
            teamHolder.goalsConcededText.text = extraPointsText

            if (clickable) {
                teamHolder.goalsConcededText.setOnClickListener(RowClickListener(teamHolder, standingRecord, 1))
            }
        }
    }
}
