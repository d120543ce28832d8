/*
 * Fills a TournamentFragment once its tournament realm has opened: finds the Organization by
 * tournamentId, sorts its competitions by name, binds the header and adapter, then registers a
 * FragmentChangeListener on all Organization results. A null realm shows an error toast and pops
 * the screen.
 */
package app.tournament.ui

import app.model.Organization
import app.tournament.adapter.SportCellAdapter
import app.util.DialogUtils
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import io.realm.Realm
import io.realm.Sort

class TournamentRealmCallback(val fragment: TournamentFragment) : (Realm?) -> Unit {

    override fun invoke(realm: Realm?) {
        if (realm == null) {
            DialogUtils.showToast(
                TQApplication.instance.getString(R.string.somethings_gone_wrong),
                fragment.requireContext()
            )
            fragment.onFinish()
        }

        // Execution continues after a null realm, so every field below becomes null.
        fragment.realm = realm
        fragment.tournament = realm?.where(Organization::class.java)?.equalTo("_id", fragment.tournamentId)?.findFirst()

        fragment.competitions = fragment.tournament?.competitions?.sort("competitionName")
        fragment.binding?.bindTournament(fragment.tournament)
        fragment.recyclerView.adapter = SportCellAdapter(fragment.competitions, fragment.tournament, fragment)

        fragment.competitionsListener = FragmentChangeListener(fragment, 1)

        fragment.tournaments = if (realm == null) null else realm.where(Organization::class.java).sort("_id", Sort.ASCENDING).findAll()
        fragment.tournaments?.addChangeListener(fragment.competitionsListener!!)
    }
}
