/*
 * Realm transaction that writes the scores typed into a result row back into a match and then
 * reapplies them to the competition. It reads the competition id, tab index and round type from
 * the owning MatchesFragment, looks up the competition and the match by _id, and copies each score
 * pair from the EditTexts at the matching position. It then has the competition's stage strategy
 * apply the match scores, and it recalculates group standings for first and second rounds.
 */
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

class ScoreSaveTransaction(
    private val owner: MatchesFragment,
    private val matchId: String?,
    private val scoreViews: ResultViewHolder?,
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val roundType = owner.roundType

        val competitionId = owner.competitionId
        val round = owner.tabIndex

        val competition = androidx.activity.result.RealmLookup.findFirst(realm, GameRecord::class.java, "_id", competitionId) as GameRecord?
        val match = androidx.activity.result.RealmLookup.findFirst(realm, SessionRecord::class.java, "_id", matchId) as SessionRecord?
        var stage: StageStrategy? = null
        // Sorting by index lines the scores up with the input views, where the child at position n
        // of each result layout belongs to the nth score.
        val scores =
            match?.scores?.sort("index")

        scores?.forEachIndexed { index, score ->
            val player1Score = scoreViews?.layoutResult1?.getChildAt(index) as EditText
            val player2Score = scoreViews?.layoutResult2?.getChildAt(index) as EditText
            // A pair is stored only when both fields are filled; one empty field clears both
            // scores, so inputs 3 and empty give null and null.
            if (player1Score.text.isNotEmpty() && player2Score.text.isNotEmpty()) {
                score?.score1 = player1Score.text.toString().toInt()
                score?.score2 = player2Score.text.toString().toInt()
            } else {
                score?.score1 = null
                score?.score2 = null
            }
        }

        competition?.let {
            stage = ScheduleFactory.strategyFor(competition)
        }
        // The result is applied only when the competition, match, stage and tab index all resolved;
        // otherwise the score edits are the only change.
        if (stage != null && competition != null && match != null && round != null) {
            stage!!.applyMatchScores(competition, match)

            // Recalculate the standings if needed
            when (roundType) {
                MatchRound.FIRST -> {
                    // Multi-sport tournaments always use round 0
                    val firstRound = if (competition.type == "multi_sport") 0 else round
                    GroupStandings(competition, roundType, firstRound).recalculate()
                }
                MatchRound.SECOND -> GroupStandings(competition, roundType, round).recalculate()
                else -> GroupRoundState(competition, false, true)
            }
        }
    }
}
