package app.tournament.ui

import app.data.RealmQueries
import app.encoding.GroupStandings
import app.model.StandingRecord
import io.realm.Realm

/**
 * Writes a team's extra points (in tenths) when they changed from the value the dialog showed, and
 * ranks the team's group again.
 */
class ExtraPointsUpdater(
    private val teamId: String?,
    private val value: Int,
    private val owner: TeamsFragment,
    private val competitionId: String?,
    private val oldValue: Int
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // An unchanged value writes nothing and skips the re-ranking. For example, 15 (1.5 points)
        // left at 15 does nothing.
        if (value == oldValue) return
        // An unknown team id ends the transaction without writing.
        val team = realm.where(StandingRecord::class.java).equalTo("_id", teamId).findFirst() ?: return
        team.extraPoints = value
        // The team's group is ranked again as after a result, now with the extra points.
        val competition = RealmQueries.findGameById(realm, competitionId) ?: return
        GroupStandings(competition, owner.stageType, team.group).recalculate()
    }
}
