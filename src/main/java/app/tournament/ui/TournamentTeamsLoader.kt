package app.tournament.ui

import androidx.activity.result.RealmLookup
import app.model.GameRecord
import app.model3.MatchRound
import app.session.ScheduleFactory
import app.tournament.adapter.EditTeamsAdapter
import app.util.AppUtils
import io.realm.Realm

/**
 * Realm-open callback that keeps the realm, finds the competition and shows its first-round
 * standings.
 */
internal class TournamentTeamsLoader(private val owner: EditTeamsFragment
) : (Realm?) -> Unit {
    override fun invoke(realm: Realm?) {
        owner.realm = realm
        val competition = realm?.let { RealmLookup.findFirst(it, GameRecord::class.java, "_id", owner.competitionId) }
        // Teams stay null when the realm or the competition is missing; the adapter is still set
        // with null.
        owner.teams = competition?.let { ScheduleFactory.standings(it, MatchRound.FIRST, 1) }
        owner.recyclerView?.adapter = EditTeamsAdapter(owner.teams, owner)
    }
}
