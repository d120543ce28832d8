package app.util2

import app.core.RealmHolder
import app.model.GameRecord
import app.model.SessionRecord
import app.model3.MatchRound
import app.session.ScheduleFactory

/**
 * Writes the team names of a stage's table into that stage's matches. A match names its teams by
 * their index in the stage, the order the stage's teams were created in; a side without a team
 * there keeps its name.
 */
object RoundValidator {

    @JvmStatic
    fun configureRound(settings: GameRecord, round: MatchRound) {
        // For elimination no round is passed to standings; every other stage passes itself.
        val teams = ScheduleFactory.standings(settings, if (round == MatchRound.ELIMINATION) null else round, 1)
        // Only this stage's matches are touched.
        val matches = RealmHolder.filterByRound(settings.matches, round) as List<SessionRecord>
        for (match in matches) {
            // An id that is negative or past the table's end leaves that side unchanged. For
            // example, team1id 5 in a four-team table keeps its old name.
            teams.getOrNull(match.team1id)?.let { match.team1 = it.name }
            teams.getOrNull(match.team2id)?.let { match.team2 = it.name }
        }
    }

    /** After a team is renamed to name, its matches of the stage show the new name. */
    @JvmStatic
    fun applyRoundName(settings: GameRecord, name: String?, round: MatchRound) = configureRound(settings, round)

    /** After the second stage is switched on or off, its matches show the teams it now holds. */
    @JvmStatic
    fun validate(settings: GameRecord, round: MatchRound) = configureRound(settings, round)

    @JvmStatic
    fun applyEliminationName(settings: GameRecord, name: String?) = configureRound(settings, MatchRound.ELIMINATION)
}
