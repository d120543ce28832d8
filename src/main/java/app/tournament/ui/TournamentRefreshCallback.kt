package app.tournament.ui

import app.util.AppUtils
import app.realm.RealmHolder
import app.session.ScheduleFactory
import app.tournament.pager.TeamPagerAdapter
import io.realm.Realm

/**
 * Runs once the tournament realm is opened, makes it the shared RealmHolder realm, and rebuilds
 * the pager tabs from the schedule strategy.
 */
class TournamentRefreshCallback(
    private val fragment: TournamentSelectionFragment
) : (Realm?) -> Unit {
    override fun invoke(realm: Realm?) {
        val r = realm
        // Set before any lookup so the child fragments read from this realm on their own resume.
        RealmHolder.realm = r
        fragment.tournament = r?.let { AppUtils.findRound(it, fragment.tournamentId) }
        fragment.teams = fragment.tournament?.let {
            ScheduleFactory.strategyFor(it).tabTitles(fragment.tournament, fragment.roundId)
        }
        fragment.viewPager?.apply {
            adapter = TeamPagerAdapter(
                fragment.childFragmentManager, fragment.arguments, fragment.teams,
                fragment.tournament?.let { ScheduleFactory.strategyFor(it) }
            )
        }
        // Explicit refresh for a pager whose adapter was just replaced.
        fragment.viewPager?.adapter?.notifyDataSetChanged()
    }
}
