package app.tournament.ui

import android.widget.EditText
import app.encoding.GroupStandings
import app.model3.MatchRound
import app.model.GameRecord
import app.model.SessionRecord
import app.schedule.GroupRoundState
import app.session.ScheduleFactory
import app.scoring.StageStrategy
import app.ui.click.ResultViewHolder
import io.realm.Realm

/**
 * Runs as one Realm write: score edits and standings recalculation are committed together or not
 * at all.
 */
class ScoreSaveTransaction(
    private val owner: MatchesFragment,
    private val tournamentId: String?,
    private val scoreViews: ResultViewHolder?,
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val roundType = owner.roundType

        val matchId = owner.roundId
        val round = owner.tabIndex

        val match = androidx.activity.result.RealmLookup.findFirst(realm, GameRecord::class.java, "_id", matchId) as GameRecord?
        val tournament = androidx.activity.result.RealmLookup.findFirst(realm, SessionRecord::class.java, "_id", tournamentId) as SessionRecord?
        var stage: StageStrategy? = null
        val optionalScoreRecordsAsResolvedList =
            tournament?.scores?.sort("index")

        // Score records are walked in "index" order so position i lines up with the i-th input
        // child in both result layouts.
        optionalScoreRecordsAsResolvedList?.forEachIndexed { index, optionalScoreRecord ->
            val player1Score = scoreViews?.layoutResult1?.getChildAt(index) as EditText
            val player2Score = scoreViews?.layoutResult2?.getChildAt(index) as EditText
            // A score is stored only when both fields are filled; if either is blank, both sides
            // are cleared to null so no half result is kept.
            if (player1Score.text.isNotEmpty() && player2Score.text.isNotEmpty()) {
                // toInt() throws on text that is not a whole number within Int range, which aborts
                // the whole transaction.
                optionalScoreRecord?.score1 = player1Score.text.toString().toInt()
                optionalScoreRecord?.score2 = player2Score.text.toString().toInt()
            } else {
                optionalScoreRecord?.score1 = null
                optionalScoreRecord?.score2 = null
            }
        }

        match?.let {
            stage = ScheduleFactory.strategyFor(match)
        }
        // The result is applied only when the match, tournament, stage and tab index all resolved;
        // otherwise the score edits are the only change.
        if (stage != null && match != null && tournament != null && round != null) {
            stage!!.applyResult(match, tournament)

            // Recalculate the standings if needed
            when (roundType) {
                MatchRound.FIRST -> {
                    // Multi-sport tournaments always use round 0
                    val firstRound = if (match.type == "multi_sport") 0 else round
                    GroupStandings(match, roundType, firstRound).recalculate()
                }
                MatchRound.SECOND -> GroupStandings(match, roundType, round).recalculate()
                else -> GroupRoundState(match, false, true)
            }
        }
    }
}
