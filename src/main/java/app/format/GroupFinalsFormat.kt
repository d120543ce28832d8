package app.format

import ads.Intrinsics
import app.grouping.PageGroupBuilder
import app.encoding.ValueEncoder
import app.model.GameRecord
import app.model.StandingRecord
import app.ranking.GroupPlan
import app.scoring.StageStrategy
import settings.SettingItem
import app.tournament.fields.BasicGroupRule
import app.tournament.fields.DrawRule
import app.tournament.fields.FinalsSetting
import app.tournament.fields.GroupCountSetting
import app.tournament.fields.NumberOfSetsField
import app.tournament.fields.PlayTimeSetting
import app.tournament.fields.PointsSetting
import app.tournament.fields.RankingBasedOnField
import app.tournament.fields.RefereeNameField
import app.tournament.fields.SecondLegSetting
import app.tournament.fields.TeamCountSetting
import app.tournament.fields.TimeslotsField
import app.tournament.fields.VenuesField
import app.model3.MatchRound
import app.schedule.RoundParticipants
import app.util2.RoundValidator
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import io.realm.RealmList

/**
 * "Groups + finals" puts the teams into groups and adds a final stage
 * after the group stage.
 */
class GroupFinalsFormat : StageStrategy() {
    /**
     * The minimum is the value at index 0 of the group config. It is 0 when settings is null or
     * the list is empty.
     */
    override fun firstStageTabCount(settings: GameRecord?): Int = settings?.numberOfGroups?.firstOrNull() ?: 0

    // Writes the team names into the group and the final stage matches
    override fun configure(settings: GameRecord) {
        RoundValidator.configureRound(settings, MatchRound.FIRST)
        // The group stage is configured before the finals stage.
        RoundValidator.configureRound(settings, MatchRound.SECOND)
    }

    // Shows a renamed team in the matches of both stages
    override fun applyName(settings: GameRecord, name: String) {
        RoundValidator.applyRoundName(settings, name, MatchRound.FIRST)
        RoundValidator.applyRoundName(settings, name, MatchRound.SECOND)
    }

    // The group count: at least 2 and at most half the teams
    override fun groupCountError(number: Int, teams: Int): String? {
        if (number < 2) {
            return TQApplication.instance.getString(R.string.number_of_groups_minimum_two)
        }
        // This uses integer division. With 9 teams the limit is 4 groups, so 5 is rejected.
        if (number > (teams / 2)) {
            return TQApplication.instance.getString(R.string.number_of_groups_too_many)
        }
        return null
    }

    // The team count: the minimum and maximum allowed
    override fun teamCountError(teamCount: Int): String? {
        // Any count from 6 to 128 passes. There is no parity or power-of-two rule here.
        if (teamCount < 6) return TQApplication.instance.getString(R.string.minimal_number_six)
        if (teamCount > 128) return TQApplication.instance.getString(R.string.max_number_one_two_eight)
        return null
    }

    // Builds the matches of both stages (groups and finals)
    override fun prepare(settings: GameRecord) {
        val matches = PageGroupBuilder(settings).buildFirstRoundMatches()

        val finalsBuilder = PageGroupBuilder(settings)
        // Index 0 of the group config is used as the group count and index 1 as qualifiers per
        // group. The finals size is their product, e.g. 4 groups × 2 = 8, matching the reset
        // values. A missing entry makes the product 0.
        finalsBuilder.teamCount = (settings.numberOfGroups.getOrNull(0) ?: 0) * (settings.numberOfGroups.getOrNull(1) ?: 0)
        finalsBuilder.groupCount = settings.numberOfGroups.getOrNull(1) ?: 0
        finalsBuilder.firstTab = settings.numberOfGroups.getOrNull(0) ?: 0
        // The stage label must be set before build() is called so the finals pages are built for
        // the second stage.
        finalsBuilder.round = "SECOND"
        matches.addAll(finalsBuilder.buildMatches())

        // The list holds the group pages first and the finals pages after them. stageType relies
        // on this order by index.
        settings.matches.addAll(matches)
    }

    // Builds the teams of the groups and the final stage
    override fun update(settings: GameRecord) {
        // The standings from the factory are added first, then one placeholder record per finals
        // slot.
        settings.standings.addAll(Intrinsics(6).createTable(settings))
        val candidate = settings.numberOfGroups
                ?.getOrNull(0)
                ?.let { teams ->
                    settings.numberOfGroups
                            .getOrNull(1)
                            ?.let { plays ->
                                val total = plays * teams
                                (0 until total).mapTo(RealmList<StandingRecord>()) {
                                    StandingRecord().apply {
                                        settingsId = settings.id
                                        group = teams
                                        teamId = it
                                    }
                                }
                            }
                }


        // candidate is null when either config entry is missing, and then no placeholders are
        // added.
        if (null != candidate) {
            settings.standings.addAll(candidate)
        }

        // Labeling runs only after all standings, including the placeholders, have been added.
        ValueEncoder(0).labelGroups(settings, "initialize", false)
    }

    // Resets the settings to the format's defaults
    override fun reset(settings: GameRecord) {
        settings.numberOfTeams = 16
        // Index 0 is written in place. Index 1 is either overwritten or appended, so the list
        // holds at least two entries afterwards.
        settings.numberOfGroups[0] = 4
        if (settings.numberOfGroups.size > 1) {
            settings.numberOfGroups[1] = 2
        } else {
            settings.numberOfGroups.add(2)
        }
        // 8 is 4 groups × 2 qualifiers, the finals size derived from the config set just above.
        settings.teamsInFinals = RealmList(8)
        settings.finalsBreak = 20
    }

    // The format's key, stored in the competition's type
    override fun stageKey(): String = "group_group_finals"

    // The localized name of the group stage
    override fun localizedName(settings: GameRecord): String = TQApplication.instance.getString(R.string.qualifications)

    // The tab titles of the group stage or of the final stage
    override fun tabTitles(settings: GameRecord?, round: MatchRound): List<String> {
        val result = mutableListOf<String>()
        val participants = RoundParticipants(settings, 10)
        result.add(participants.tableTitle())
        if (round == MatchRound.FIRST) {
            result.addAll(participants.groupTitles())
        } else {
            result.addAll(participants.secondMatches())
        }
        return result
    }

    // A longer description of the format
    override fun displayName(): String = TQApplication.instance.getString(R.string.group_group_finals_long_description)

    // The format's short name
    override fun description(): String = TQApplication.instance.getString(R.string.group_group_finals)

    // The stage a tab belongs to, by its position
    override fun stageType(settings: GameRecord?, index: Int): MatchRound {
        // Pages with an index below the group count belong to the group stage. Null settings gives
        // -1, so every index of 0 or more maps to SECOND.
        val cutoff = settings?.numberOfGroups?.firstOrNull() ?: -1
        return if (index < cutoff) MatchRound.FIRST else MatchRound.SECOND
    }

    // The setting rows this format shows
    override fun settingRows(): ArrayList<SettingItem> {
        return ArrayList(
                listOf(*
                    arrayOf(
                        BasicGroupRule(),
                        TeamCountSetting(),
                        GroupCountSetting(),
                        SecondLegSetting(),
                        FinalsSetting(),
                        NumberOfSetsField(),
                        PointsSetting(),
                        RankingBasedOnField(),
                        VenuesField(),
                        TimeslotsField(),
                        PlayTimeSetting(),
                        DrawRule(),
                        RefereeNameField()
                    )
                )
        )
    }

    // The group plan of each stage
    override fun groupPlans(settings: GameRecord?): ArrayList<GroupPlan> {
        val plans = ArrayList<GroupPlan>()
        val stageCount = settings?.numberOfGroups?.size ?: 0
        // Plans are added only for config entries that exist. The second plan starts at an offset
        // equal to the group count.
        if (stageCount > 0) plans.add(createGroupPlan(settings, 0, 0))
        if (stageCount > 1) plans.add(createGroupPlan(settings, 1, settings?.numberOfGroups?.getOrNull(0) ?: 0))
        return plans
    }

    // This format always returns 2
    override fun stageCount(settings: GameRecord?): Int = 2

    // The team count of each stage
    override fun teamsPerGroupList(settings: GameRecord): ArrayList<Int> {
        return ArrayList<Int>().apply {
            add(settings.numberOfTeams)
            // The second entry uses the same groups × qualifiers product as the finals builder in
            // prepare.
            add((settings.numberOfGroups.getOrNull(0) ?: 0) * (settings.numberOfGroups.getOrNull(1) ?: 0))
        }
    }

    // The subtitle of the final stage
    override fun subtitle(): String = TQApplication.instance.getString(R.string.end_round)

    // Updates the seeding labels of the final stage
    override fun onToggle(settings: GameRecord, enabled: Boolean) {
        ValueEncoder(0).labelGroups(settings, "update", enabled)
    }

    override fun canActivateSecondStage(): Boolean = true
}
