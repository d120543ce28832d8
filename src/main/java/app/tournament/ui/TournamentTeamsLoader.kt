package app.tournament.ui

import androidx.activity.result.RealmLookup
import app.model.GameRecord
import app.model3.MatchRound
import app.session.ScheduleFactory
import app.tournament.adapter.EditTeamsAdapter
import app.util.AppUtils
import io.realm.Realm

/**
 * Realm-open callback that keeps the realm, finds the tournament and shows its first-round
 * standings.
 */
internal class TournamentTeamsLoader(private val owner: EditTeamsFragment
) : (Realm?) -> Unit {
    override fun invoke(realm: Realm?) {
        owner.realm = realm
        val tournament = realm?.let { RealmLookup.findFirst(it, GameRecord::class.java, "_id", owner.tournamentName) }
        // Teams stay null when the realm or the tournament is missing; the adapter is still set
        // with null.
        owner.teams = tournament?.let { ScheduleFactory.standings(it, MatchRound.FIRST, 1) }
        owner.recyclerView?.adapter = EditTeamsAdapter(owner.teams, owner)
    }
}
