package app.tournament.ui

import app.data.RealmQueries
import io.realm.Realm

/**
 * Renames the selected team of the competition and its entries in the competition's matches (as
 * a team or as the referee), which show teams by name.
 */
class TeamRenameTransaction(
    private val owner: EditTeamsFragment,
    private val oldName: String?,
    private val newName: String?
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // A missing list or an out-of-range index renames nothing.
        val team = owner.teams?.getOrNull(owner.selectedIndex) ?: return
        team.name = newName
        // Without an old name, matches are not touched, so entries whose team or referee is null
        // keep it.
        if (oldName == null) return
        val competition = RealmQueries.findGameById(realm, owner.competitionId) ?: return
        for (match in competition.matches) {
            if (match.team1 == oldName) match.team1 = newName
            if (match.team2 == oldName) match.team2 = newName
            if (match.referee == oldName) match.referee = newName
        }
    }
}
