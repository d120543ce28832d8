package app.schedule

import app.model.GameRecord
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication

/**
 * Tab titles of a competition: the table, the groups of each group stage and the knock-out
 * rounds. The kind is passed by every caller and changes nothing.
 */
class RoundParticipants(val settings: GameRecord?, val kind: Int) {

    private fun text(res: Int): String = TQApplication.instance.getString(res)

    /**
     * Groups 0-25 get letters A-Z; later groups show their one-based number, so index 26 reads
     * "Group 27".
     */
    private fun groups(first: Int, count: Int): List<String> =
        (first until first + count).map { text(R.string.group) + " " + (if (it in 0..25) (it + 65).toChar().toString() else (it + 1).toString()) }

    fun tableTitle(): String = text(R.string.table)

    /** "Group A" … for the groups of the first stage. */
    fun groupTitles(): List<String> = groups(0, settings?.numberOfGroups?.getOrNull(0) ?: 0)

    /** The groups of the second stage, lettered on after the first stage's. */
    fun secondMatches(): List<String> =
        groups(settings?.numberOfGroups?.getOrNull(0) ?: 0, settings?.numberOfGroups?.getOrNull(1) ?: 0)

    /** One title per knock-out round, from the finals size down to the final. */
    fun finalRounds(): List<String> {
        val titles = ArrayList<String>()
        var size = settings?.teamsInFinals?.getOrNull(0) ?: 0
        // Integer halving per round: 16 gives Round of 16, quarter, semi, final; a size below 2
        // gives no titles.
        while (size >= 2) {
            titles.add(when (size) {
                2 -> text(R.string.final_string)
                4 -> text(R.string.semi_final)
                8 -> text(R.string.quarter_final)
                else -> TQApplication.instance.getString(R.string.round_of, size)
            })
            size /= 2
        }
        return titles
    }
}
