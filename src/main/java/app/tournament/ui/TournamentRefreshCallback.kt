/*
 * When a realm becomes available, stores it as the shared RealmHolder.realm and rebuilds the
 * export fragment's pager from it. It looks up the competition by the argument id, asks that
 * competition's schedule strategy for the tab titles with the match round defaulting to FIRST, and
 * installs a new TeamPagerAdapter.
 */
package app.tournament.ui

import androidx.activity.result.RealmLookup
import app.model.GameRecord
import app.model3.MatchRound
import app.util.getMatchRound
import app.util.getCompetitionId
import app.util.AppUtils
import app.core.RealmHolder
import app.session.ScheduleFactory
import app.tournament.pager.TeamPagerAdapter
import io.realm.Realm

class TournamentRefreshCallback(
    private val fragment: ExportTabsFragment
) : (Realm?) -> Unit {
    override fun invoke(realm: Realm?) {
        // This is set first, so that later lookups through RealmHolder.realm use this instance.
        RealmHolder.realm = realm
        fragment.competition = realm?.let { RealmLookup.findFirst(it, GameRecord::class.java, "_id", fragment.arguments?.getCompetitionId()) }
        fragment.tabTitles = fragment.competition?.let {
            ScheduleFactory.strategyFor(it).tabTitles(fragment.competition, fragment.arguments?.getMatchRound() ?: MatchRound.FIRST)
        }
        fragment.viewPager?.apply {
            adapter = TeamPagerAdapter(
                fragment.childFragmentManager, fragment.arguments, fragment.tabTitles,
                fragment.competition?.let { ScheduleFactory.strategyFor(it) }
            )
        }
        fragment.viewPager?.adapter?.notifyDataSetChanged()
    }
}
