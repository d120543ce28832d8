/*
 * Runs a one-stage league in which each team meets every other team, through the StageStrategy
 * hooks. The team count is checked first; prepare then fills settings.matches with the first-round
 * fixtures, and update appends the standings table built for those settings. configure, applyName
 * and stageType all use only MatchRound.FIRST, so every match and tab sits in that one round.
 * reset writes the defaults that the other hooks later read, such as the team count that tabTitles
 * turns into match days.
 */
package app.format

import ads.Intrinsics
import app.grouping.PageGroupBuilder
import app.model.GameRecord
import app.model.SessionRecord
import app.scoring.StageStrategy
import settings.SettingItem
import app.tournament.fields.BasicGroupRule
import com.ralvotia.android.R
import app.tournament.fields.PlayTimeSetting
import app.tournament.fields.PointsSetting
import app.tournament.fields.RankingBasedOnField
import app.tournament.fields.RefereeNameField
import app.tournament.fields.NumberOfSetsField
import app.tournament.fields.SecondLegSetting
import app.tournament.fields.TeamCountSetting
import app.tournament.fields.TimeslotsField
import app.tournament.fields.VenuesField
import app.core.RealmHolder
import app.model3.MatchRound
import app.util2.RoundValidator
import com.ralvotia.android.ui.TQApplication
import io.realm.RealmList
import io.realm.RealmResults

/**
 * Schedule every team against each other.
 */
class RoundRobinFormat : StageStrategy() {

    /**
     * Checks run in order, so 2 teams gets the minimum message and 34 the maximum one; only an odd
     * count from 4 to 32, such as 7, reaches the even-number message.
     */
    override fun teamCountError(teamCount: Int): String? {
        if (teamCount < 4) return TQApplication.instance.getString(R.string.minimal_number_four)
        if (teamCount > 32) return TQApplication.instance.getString(R.string.maximal_number_teams_round_robin)
        if (teamCount % 2 != 0) return TQApplication.instance.getString(R.string.only_even_number_teams_round_robin)
        return null
    }

    override fun prepare(settings: GameRecord) {
        settings.matches.addAll(PageGroupBuilder(settings).buildFirstRoundMatches())
    }

    override fun update(settings: GameRecord) {
        settings.standings.addAll(Intrinsics(6).createTable(settings))
    }

    override fun reset(settings: GameRecord) {
        settings.numberOfTeams = 18
        // Writes index 0 in place, so numberOfGroups must already hold at least one entry.
        settings.numberOfGroups[0] = 1
        // Runs after numberOfTeams is set, so the list holds the single value 18.
        settings.teamsInFinals = RealmList(settings.numberOfTeams)
        settings.finalsBreak = 0
    }

    override fun localizedName(settings: GameRecord): String = TQApplication.instance.getString(R.string.round_robin)

    override fun tabTitles(settings: GameRecord?, round: MatchRound): List<String> {
        val result = mutableListOf<String>()
        result.add(TQApplication.instance.getString(R.string.table))

        val matchDays = mutableListOf<String>()
        // A league of n teams needs n - 1 match days. For example, 18 teams give 17, which doubles
        // to 34 with a second leg, and the table tab makes 35 titles. Null settings give 0 days,
        // so only the table tab is returned.
        val days = (settings?.numberOfTeams ?: 1) - 1
        val dayCount = if (true == settings?.isSecondLeg) days * 2 else days
        (1..dayCount).forEach {
            matchDays.add("${TQApplication.instance.getString(R.string.matchDay)} ${it}")
        }
        result.addAll(matchDays)
        return result
    }

    override fun displayName(): String = TQApplication.instance.getString(R.string.round_robin_long_description)

    override fun description(): String = TQApplication.instance.getString(R.string.round_robin)

    /**
     * The stage argument is not used. Matches are narrowed to the given round and then ordered by
     * RealmHolder's ranking sort.
     */
    override fun matchesForStage(settings: GameRecord?, round: MatchRound?, stage: Int?): RealmResults<SessionRecord> =
            RealmHolder.sortByRanking(RealmHolder.filterByRound(settings?.matches, round)) as RealmResults<SessionRecord>

    override fun settingRows(): ArrayList<SettingItem> {
        return ArrayList(
                listOf(*
                    arrayOf(
                        BasicGroupRule(),
                        TeamCountSetting(),
                        SecondLegSetting(),
                        NumberOfSetsField(),
                        PointsSetting(),
                        RankingBasedOnField(),
                        VenuesField(),
                        TimeslotsField(),
                        PlayTimeSetting(),
                        RefereeNameField()
                    )
                )
        )
    }

    override fun configure(settings: GameRecord) {
        RoundValidator.configureRound(settings, MatchRound.FIRST)
    }

    override fun applyName(settings: GameRecord, name: String) {
        RoundValidator.applyRoundName(settings, name, MatchRound.FIRST)
    }

    override fun adjustCount(count: Int, round: MatchRound?): Int = -1

    override fun stageKey(): String = "round_robin"

    override fun stageType(settings: GameRecord?, index: Int): MatchRound = MatchRound.FIRST

    override fun rankingLabel(round: MatchRound, order: Int?): String? = null
}
