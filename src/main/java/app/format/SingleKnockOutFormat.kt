package app.format

import ads.Intrinsics
import app.model.GameRecord
import app.scoring.StageStrategy
import settings.SettingItem
import app.tournament.fields.BasicGroupRule
import app.tournament.fields.NumberOfSetsField
import app.tournament.fields.PlayTimeSetting
import app.tournament.fields.RankingMatchesSetting
import app.tournament.fields.RefereeNameField
import app.tournament.fields.TeamCountSetting
import app.tournament.fields.TimeslotsField
import app.tournament.fields.VenuesField
import app.model3.MatchRound
import app.schedule.RoundParticipants
import app.schedule.GroupRoundState
import app.util2.RoundValidator
import ads.NumberUtils
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import io.realm.RealmList

/**
 * Single knock-out format.
 *
 * Takes 4 to 128 teams, always a power of two.
 */
class SingleKnockOutFormat : StageStrategy() {

    // The object is built only for its effect on the settings
    override fun prepare(settings: GameRecord) {
        // The true and false arguments are passed as they stand, and the constructed object is not
        // kept.
        GroupRoundState(settings, true, false)
    }

    // The setting rows this format shows
    override fun settingRows(): ArrayList<SettingItem> {
        return ArrayList(
                listOf(*
                    arrayOf(
                        BasicGroupRule(),
                        TeamCountSetting(),
                        RankingMatchesSetting(),
                        NumberOfSetsField(),
                        VenuesField(),
                        TimeslotsField(),
                        PlayTimeSetting(),
                        RefereeNameField()
                    )
                )
        )
    }

    // The format's name, as the screens show it
    override fun description(): String = TQApplication.instance.getString(R.string.single_knock_out)

    // A longer description of the format
    override fun displayName(): String = TQApplication.instance.getString(R.string.single_knock_out_long_description)

    // A single group with all the teams
    override fun groupSizes(settings: GameRecord): RealmList<Int> {
        val sizes = RealmList<Int>()
        sizes.add(settings.numberOfTeams)
        return sizes
    }

    override fun noGroupLimit(): Int {
        return 1
    }

    override fun teamCountError(teamCount: Int): String? {
        // The order is minimum, maximum, then power of two. So 2 reports the minimum and 200 the
        // maximum before the power check runs. Only 4, 8, 16, 32, 64 and 128 pass.
        if (teamCount < 4) return TQApplication.instance.getString(R.string.minimal_number_four)
        if (teamCount > 128) return TQApplication.instance.getString(R.string.max_number_one_two_eight)
        if (!NumberUtils.isPowerOfTwo(teamCount)) return TQApplication.instance.getString(R.string.teams_knockout_power_of_two)

        return null
    }

    // The titles of the knock-out rounds
    override fun tabTitles(settings: GameRecord?, round: MatchRound): List<String> {
        val result = mutableListOf<String>()
        // The value 10 is passed through unchanged. The titles come only from eliminationTitles,
        // with no table title.
        result.addAll(RoundParticipants(settings, 10).finalRounds())
        return result
    }

    // Writes the team names into the knock-out matches
    override fun configure(settings: GameRecord) {
        RoundValidator.configureRound(settings, MatchRound.ELIMINATION)
    }

    // Shows a renamed team in the knock-out matches
    override fun applyName(settings: GameRecord, name: String) {
        RoundValidator.applyEliminationName(settings, name)
    }

    // Adds the generated teams to the settings
    override fun update(settings: GameRecord) {
        settings.standings.addAll(Intrinsics(6).createTable(settings))
    }

    // Resets the settings to the format's defaults
    override fun reset(settings: GameRecord) {
        // The reset count of 16 is a power of two within range, so the reset state passes
        // teamCountError.
        settings.numberOfTeams = 16
        // This writes index 0 in place, so the group config list must already have an entry.
        settings.numberOfGroups[0] = 1
        // The stage team counts list holds only the single team count, which matches the one group
        // returned by groupSizes.
        settings.teamsInFinals = RealmList(settings.numberOfTeams)
        settings.finalsBreak = 0
    }

    // The format's key, stored in the competition's type
    override fun stageKey(): String = "single_knock_out"

    // Every tab belongs to the knock-out stage
    override fun stageType(settings: GameRecord?, index: Int): MatchRound = MatchRound.ELIMINATION

    // Always one group, as this is a straight knock-out
    override fun groupCount(settings: GameRecord?): Int = 1

    // This format always returns 1
    override fun numberOfGroups(settings: GameRecord): Int = 1

    // This format always returns 0
    override fun teamCount(settings: GameRecord?): Int = 0
}
