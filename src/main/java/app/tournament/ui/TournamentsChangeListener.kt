package app.tournament.ui

import app.model.Organization
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmResults

/**
 * Keeps the tournament screen live: after a change in the tournament's realm it binds the header
 * and the competitions again; a tournament that is gone closes the screen.
 */
class TournamentsChangeListener(private val fragment: TournamentFragment, private val kind: Int) :
    OrderedRealmCollectionChangeListener<RealmResults<Organization>> {

    override fun onChange(results: RealmResults<Organization>, changeSet: OrderedCollectionChangeSet?) {
        val tournament = results.firstOrNull()
        fragment.tournament = tournament
        if (tournament == null || !tournament.isValid) {
            fragment.onFinish()
            return
        }
        fragment.competitions = tournament.competitions.sort("competitionName")
        fragment.binding?.bindTournament(tournament)
        fragment.recyclerView.adapter?.notifyDataSetChanged()
    }
}
