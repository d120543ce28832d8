/*
 * Supplies the settings, validation, tab titles and match queries for a double knock-out stage.
 * The stage is one group that holds every team, and every match in it is typed as an elimination
 * round. The team count must be a power of two from 4 to 128. reset fills in the defaults, and
 * configure and applyName pass the record to RoundValidator with the elimination round.
 * matchesForGroup narrows the record's matches to one tab and to the elimination round, then
 * orders them for display.
 */
package app.format

import app.model.GameRecord
import app.model.SessionRecord
import app.schedule.GroupRoundState
import app.scoring.StageStrategy
import app.tournament.fields.BasicGroupRule
import app.tournament.fields.NumberOfSetsField
import app.tournament.fields.PlayTimeSetting
import app.tournament.fields.RefereeNameField
import app.tournament.fields.TeamCountSetting
import app.tournament.fields.TimeslotsField
import app.tournament.fields.VenuesField
import app.util2.RoundValidator
import ads.NumberUtils
import ads.Intrinsics
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import app.model3.MatchRound
import app.schedule.RoundParticipants
import app.core.RealmHolder
import settings.SettingItem

internal class DoubleKnockOutFormat : StageStrategy() {
    override fun stageKey(): String {
        return "double_knock_out"
    }

    override fun stageType(settings: GameRecord?, groupIndex: Int): MatchRound {
        return MatchRound.ELIMINATION
    }

    override fun teamCountError(teams: Int): String? {
        // The checks run in order: minimum, then maximum, then power of two. So 2 teams gets the
        // minimum message, 12 fails only the power-of-two check, and 16 returns null.
        return if (teams < 4) {
            TQApplication.instance.getString(R.string.minimal_number_four)
        } else if (teams > 128) {
            TQApplication.instance.getString(R.string.max_number_one_two_eight)
        } else if (!NumberUtils.isPowerOfTwo(teams)) {
            TQApplication.instance
                .getString(R.string.teams_knockout_power_of_two)
        } else {
            null
        }
    }

    override fun groupCount(settings: GameRecord?): Int {
        return 1
    }

    override fun teamCount(settings: GameRecord?): Int {
        return 0
    }

    override fun groupSizes(settings: GameRecord): RealmList<Int> {
        // There is a single group, so its size is the whole team count; for example, 16 teams
        // gives [16].
        val sizes = RealmList<Int>()
        sizes.add(settings.numberOfTeams)
        return sizes
    }

    override fun update(settings: GameRecord) {
        // addAll appends the generated table to the standings, so any rows already there are kept.
        settings.standings.addAll(Intrinsics(6).createTable(settings))
    }

    override fun reset(settings: GameRecord) {
        settings.numberOfTeams = 16
        // set(0, …) needs numberOfGroups to already hold at least one entry, or it throws.
        settings.numberOfGroups.set(0, 1)
        // This is RealmList's vararg constructor, so it builds the one-element list [16], not an
        // empty list.
        val integerList = RealmList(settings.numberOfTeams)
        settings.teamsInFinals = integerList
        settings.playedOutPlaces = 4
        settings.finalsBreak = 0
    }

    override fun applyName(settings: GameRecord, name: String) {
        RoundValidator.applyEliminationName(settings, name)
    }

    override fun tabTitles(settings: GameRecord?, matchRound: MatchRound): List<String> {
        val participants = RoundParticipants(settings, 10)
        val titles: MutableList<String> = ArrayList()
        titles.addAll(participants.finalRounds())
        // The pre-final round goes right before the last round.
        val index = titles.lastIndex
        val preFinal = TQApplication.instance.getString(R.string.preFinal)
        // For final rounds [A, B, C], index is 2, so the result is [A, B, preFinal, C].
        // finalRounds must return at least one title, because with an empty list the index is -1
        // and add throws.
        titles.add(index, preFinal)
        return titles
    }

    override fun displayName(): String {
        return TQApplication.instance.getString(R.string.double_knock_out_long_description)
    }

    override fun description(): String {
        return TQApplication.instance.getString(R.string.double_knock_out)
    }

    override fun matchesForGroup(settings: GameRecord?, groupIndex: Int): RealmResults<SessionRecord> {
        // Matches are filtered first by tab (groupIndex), then by this stage's round type. The
        // cast expects filterByRound to return RealmResults.
        val filter = RealmHolder.filterByRound(RealmHolder.filterByTab(settings?.matches, groupIndex), stageType(settings, groupIndex))
        // Sorting by maxRanking, then by sortOrder, both ascending, breaks ties between matches
        // with the same ranking.
        return (filter as RealmResults<SessionRecord>).sort(
            arrayOf<String>("maxRanking", "sortOrder"),
            arrayOf(Sort.ASCENDING, Sort.ASCENDING)
        )
    }

    override fun settingRows(): ArrayList<SettingItem> {
        return ArrayList(listOf(
            BasicGroupRule(),
            TeamCountSetting(),
            NumberOfSetsField(),
            VenuesField(),
            TimeslotsField(),
            PlayTimeSetting(),
            RefereeNameField()
        ))
    }

    override fun rankingLabel(round: MatchRound, groupIndex: Int?): String? {
        // Tab indexes 1 and 4 get the main-round label and 2 gets the loser-round label. Any other
        // index, or null, gets no label.
        val hasWinners = groupIndex !=null &&(groupIndex == 1 || groupIndex == 4)
         return when {
             hasWinners -> TQApplication.instance.getString(R.string.main_round)
             groupIndex !=null &&groupIndex == 2 -> TQApplication.instance.getString(R.string.loser_round)
             else -> null
         }
    }

    override fun noGroupLimit(): Int {
        return 1
    }

    override fun configure(settings: GameRecord) {
        RoundValidator.configureRound(settings, MatchRound.ELIMINATION)
    }
    override fun prepare(settings: GameRecord) {
        // The created state object is not stored. Its positional flags match the named allowRepair
        // = true and recalculateTimeline = false that the group format passes.
        GroupRoundState(settings, true, false)
    }
}
