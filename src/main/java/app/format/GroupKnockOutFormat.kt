/*
 * Defines a stage strategy that plays a group round first and then knock-out finals. canActivate
 * and groupPlans both read only the first entry of numberOfGroups, which reset sets to 4. prepare
 * builds the first-round matches and adds them to the record before it creates the round state.
 * Tabs list the table, then each group, then the final rounds.
 */
package app.format

import app.grouping.PageGroupBuilder
import app.model.GameRecord
import app.schedule.GroupRoundState
import app.scoring.StageStrategy
import app.tournament.fields.BasicGroupRule
import app.tournament.fields.DrawRule
import app.tournament.fields.GroupCountSetting
import app.tournament.fields.NumberOfSetsField
import app.tournament.fields.PlayTimeSetting
import app.tournament.fields.PointsSetting
import app.tournament.fields.RankingBasedOnField
import app.tournament.fields.RankingMatchesSetting
import app.tournament.fields.RefereeNameField
import app.tournament.fields.RefereesSetting
import app.tournament.fields.SecondLegSetting
import app.tournament.fields.TeamCountSetting
import app.tournament.fields.TeamsInFinalsField
import app.tournament.fields.TimeslotsField
import app.tournament.fields.VenuesField
import app.util.collections.ListUtils
import app.util2.RoundValidator
import ads.Intrinsics
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import io.realm.RealmList
import app.ranking.GroupPlan
import app.model3.MatchRound
import app.schedule.RoundParticipants
import settings.SettingItem

internal class GroupKnockOutFormat : StageStrategy() {
    override fun stageKey(): String = "group_knock_out"

    override fun canActivate(settings: GameRecord?, groupIndex: Int): Boolean {
        var triggerRound = -1
        settings?.numberOfGroups?.let { groupIndex ->
            groupIndex.firstOrNull()?.let {
                triggerRound = it
            }
        }
        // For example, with numberOfGroups [4], only groupIndex 4 returns true. If settings is
        // null or the list is empty, the value stays -1, so only -1 matches.
        return groupIndex == triggerRound
    }

    override fun prepare(settings: GameRecord) {
        val builder = PageGroupBuilder(settings)
        // The matches are appended before the round state is created, so they are already in the
        // record when it is built.
        settings.matches.addAll(builder.buildFirstRoundMatches())
        GroupRoundState(settings, allowRepair = true, recalculateTimeline = false)
    }

    override fun update(settings: GameRecord) {
        settings.standings.addAll(Intrinsics(6).createTable(settings))
    }

    /**
     * Defaults are 16 teams in 4 groups with 20 as the match duration; the final team count list
     * holds one entry, 8.
     */
    override fun reset(settings: GameRecord) {
        settings.numberOfTeams = 16
        // This needs numberOfGroups to already hold an entry. Index 0 is the value that
        // canActivate and groupPlans read.
        settings.numberOfGroups.set(0, 4)
        val integerList = RealmList<Int>(8)
        settings.teamsInFinals = integerList
        settings.finalsBreak = 20
    }

    override fun tabTitles(settings: GameRecord?, matchRound: MatchRound): List<String> {
        val participants = RoundParticipants(settings, 10)
        val titles = mutableListOf<String>()

        // With 4 groups, the tabs are one table title, four group titles and then the final-round
        // titles, in that order.
        titles.add(participants.tableTitle())
        titles.addAll(participants.groupTitles())

        titles.addAll(participants.finalRounds())
        return titles
    }

    override fun displayName(): String {
        return TQApplication.instance.getString(R.string.group_knock_out_long_description)
    }

    override fun description(): String {
        return TQApplication.instance.getString(R.string.group_knock_out)
    }

    override fun settingRows(): java.util.ArrayList<SettingItem> {
        return ArrayList(
            listOf(
                BasicGroupRule(), TeamCountSetting(), GroupCountSetting(),
                SecondLegSetting(), TeamsInFinalsField(), RankingMatchesSetting(),
                NumberOfSetsField(), PointsSetting(), RankingBasedOnField(), VenuesField(),
                TimeslotsField(), PlayTimeSetting(), DrawRule(), RefereeNameField(), RefereesSetting()

            )

        )
    }

    override fun groupPlans(settings:  GameRecord?):ArrayList<GroupPlan> {
        val plans = ArrayList<GroupPlan>()
        val count = settings?.numberOfGroups?.size ?: 0
            if (count > 0) plans.add(createGroupPlan(settings!!, 0, 0))
            return plans
    }

    override fun configure(settings: GameRecord) {
        // Both configure and applyName use MatchRound.FIRST, while the double knock-out format
        // uses ELIMINATION.
        RoundValidator.configureRound(settings, MatchRound.FIRST)
    }

    override fun applyName(settings: GameRecord, name: String) {
        RoundValidator.applyRoundName(settings, name, MatchRound.FIRST)
    }
}
