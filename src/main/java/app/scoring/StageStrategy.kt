/*
 * Serves as the base for tournament stage types: subclasses supply the setup steps and labels, and
 * the shared code here checks team and group counts, lays out groups and scores matches stored in
 * a GameRecord. generate clears a record's matches, their scores and its standings, then calls
 * reset, update, prepare and configure in that order. Group plans take their per-stage team counts
 * from the strategy that ScheduleFactory picks for the record. Match queries filter by tab and by
 * round type through RealmHolder. Each check returns a string-resource message on failure and null
 * when the input passes.
 */
package app.scoring

import app.core.RealmHolder
import app.format.GroupStage
import app.ranking.GroupPlan
import app.ranking.GroupSlot
import app.model.SessionRecord as GameMatch
import app.model.GameRecord
import app.model3.MatchRound as Stage
import app.session.ScheduleFactory
import ads.NumberUtils
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import io.realm.RealmList
import io.realm.RealmResults

/**
 * Strategy adapter that identifies a unique type of tournament stage.
 */
abstract class StageStrategy {

    abstract fun prepare(settings: GameRecord)

    abstract fun update(settings: GameRecord)

    abstract fun reset(settings: GameRecord)

    abstract fun displayName(): String

    abstract fun description(): String

    open fun subtitle(): String? = null

    abstract fun stageKey(): String

    abstract fun configure(settings: GameRecord)

    abstract fun applyName(settings: GameRecord, name: String)

    abstract fun settingRows(): ArrayList<*>

    /** The tab titles for the given stage. */
    abstract fun tabTitles(settings: GameRecord?, stage: Stage): List<String>

    open fun groupPlans(settings: GameRecord?): ArrayList<GroupPlan> = ArrayList()

    /**
     * Checks a proposed team count for one entry of teamsInFinals. The other entries' teams count
     * as already taken. Example: 16 teams and teamsInFinals [8, 4] with groups = 1 leave 12 - 4 =
     * 8 taken. A number of 8 passes, while 16 would need 24 teams and fails.
     */
    open fun groupSizeError(settings: GameRecord?, number: Int, groups: Int): String? {
        val teams = settings?.numberOfTeams ?: 0
        val assigned = settings?.teamsInFinals?.sum() ?: 0
        val plan = settings?.teamsInFinals?.getOrNull(groups) ?: 0
        val free = assigned - plan
        return when {
            number < 2 -> TQApplication.instance.getString(R.string.minimal_number_two)
            free + number > teams -> TQApplication.instance.getString(R.string.teams_exceed)
            !NumberUtils.isPowerOfTwo(number) -> TQApplication.instance.getString(R.string.teams_knockout_power_of_two)
            else -> null
        }
    }

    open fun knockoutTeamError(settings: GameRecord?, teams: Int): String? {
        val maxTeams = settings?.numberOfTeams ?: 0
        return when {
            // Zero teams means no knockout stage, so it passes before the range and power-of-two
            // checks run.
            teams == 0 -> null
            teams < 2 -> TQApplication.instance.getString(R.string.minimal_number_two)
            teams > maxTeams -> TQApplication.instance.getString(R.string.teams_exceed)
            !NumberUtils.isPowerOfTwo(teams) -> TQApplication.instance.getString(R.string.teams_knockout_power_of_two)
            else -> null
        }
    }

    /**
     * Only true when the runtime object is a GroupStage or a subclass of it.
     */
    open fun canActivateSecondStage(): Boolean = this is GroupStage

    open fun groupCountError(groups: Int, teams: Int): String? {
        return when {
            groups < 1 -> TQApplication.instance.getString(R.string.number_of_groups_zero)
            // Integer division keeps at least two teams per group: 7 teams allow at most 3 groups.
            groups > (teams / 2) -> TQApplication.instance.getString(R.string.number_of_groups_too_many)
            else -> null
        }
    }

    open fun groupSizes(settings: GameRecord): RealmList<Int>? = settings.teamsInFinals

    open fun stageCount(settings: GameRecord?): Int = 1

    open fun canActivate(settings: GameRecord?, value: Int): Boolean = false

    open fun noGroupLimit(): Int = -1

    open fun firstStageTabCount(settings: GameRecord?): Int = 0

    open fun adjustCount(round: Int, stage: Stage?): Int = round

    open fun onToggle(settings: GameRecord, enabled: Boolean) {}

    /**
     * The competition after its format was chosen: the old matches and teams go, and the
     * format's defaults, teams and matches are built as a rebuild does.
     */
    fun generate(settings: GameRecord) {
        // Scores are deleted while their matches still exist, because once the matches are gone
        // their score lists can no longer be reached. These Realm deletions must run inside a
        // write transaction.
        for (match in settings.matches) match.scores.deleteAllFromRealm()
        settings.matches.deleteAllFromRealm()
        settings.standings.deleteAllFromRealm()
        reset(settings)
        update(settings)
        prepare(settings)
        configure(settings)
    }

    /**
     * Uses the record's type as a string resource name. A null type gives null. An unknown name
     * resolves to id 0, which makes getString throw, and that is returned as an empty string.
     */
    open fun localizedName(settings: GameRecord): String? {
        val key = settings.type ?: return null
        val id = TQApplication.instance.resources
            .getIdentifier(key, "string", "com.ralvotia.android")
        return try {
            TQApplication.instance.getString(id)
        } catch (exc: Exception) {
            exc.printStackTrace()
            ""
        }
    }

    /**
     * Returns the first group count minus one, or null when settings, the list or its first value
     * are missing.
     */
    open fun lastGroupIndex(settings: GameRecord?): Int? {
        if (settings == null) return null
        if (settings.numberOfGroups.size > 0) {
            val groups: Int? = settings.numberOfGroups[0]
            if (groups != null) return groups - 1
        }
        return null
    }

    /** Spreads the stage's teams as evenly as possible over its groups. */
    fun createGroupPlan(settings: GameRecord?, index: Int, offset: Int): GroupPlan {
        val groups = settings?.numberOfGroups?.get(index) ?: 0
        val teamsList = settings?.let { ScheduleFactory.strategyFor(it).teamsPerGroupList(it) }
        val teams = teamsList?.getOrNull(index) ?: 0
        val plan = GroupPlan()
        val entries = ArrayList<GroupSlot>()
        val sizes: IntArray
        if (teams < 2 || groups < 1) {
            sizes = IntArray(0)
        } else {
            sizes = IntArray(groups)
            // The remainder goes to the first groups
            var remainder = teams % groups
            for (i in 0 until groups) {
                var extra = 0
                if (remainder > 0) {
                    remainder--
                    extra = 1
                }
                sizes[i] = teams / groups + extra
            }
        }
        for ((i, size) in sizes.withIndex()) {
            val entry = GroupSlot()
            entry.tab = i + offset
            // A group plays half its size in matches per round, rounded down, but at least one.
            // Example: sizes 4, 3, 1 play 2, 1, 1.
            var matchesPerRound = Math.floor(size / 2.0).toInt()
            if (matchesPerRound == 0) {
                matchesPerRound = 1
            }
            entry.matchesPerRound = matchesPerRound
            entries.add(entry)
        }
        plan.slots = entries
        return plan
    }

    open fun stageType(settings: GameRecord?, round: Int): Stage {
        // Tabs below the first group count are group tabs. With no group count the value -1 sends
        // every non-negative round to ELIMINATION.
        val firstGroups = settings?.numberOfGroups?.firstOrNull() ?: -1
        return if (round < firstGroups) Stage.FIRST else Stage.ELIMINATION
    }

    open fun matchesForGroup(settings: GameRecord?, groupNumber: Int): RealmResults<GameMatch> {
        val allMatches = settings?.matches
        // groupNumber serves both as the tab filter and, through stageType, as the round-type
        // filter.
        val round = stageType(settings, groupNumber)
        val matches = RealmHolder.filterByTab(allMatches, groupNumber)
        return RealmHolder.sortByRanking(RealmHolder.filterByRound(matches, round)) as RealmResults<GameMatch>
    }

    open fun matchesForStage(settings: GameRecord?, stage: Stage?, groupNumber: Int?): RealmResults<GameMatch> {
        val allMatches = settings?.matches
        val matches = RealmHolder.filterByTab(allMatches, groupNumber)
        return RealmHolder.sortByRanking(RealmHolder.filterByRound(matches, stage)) as RealmResults<GameMatch>
    }

    open fun rankingLabel(stage: Stage, maxTeams: Int?): String? {
        // Only knockout rounds get a label, built as the resource text followed by the team count.
        if (stage == Stage.ELIMINATION) {
            return TQApplication.instance.getString(R.string.highestPossibleRanking) + " " + maxTeams
        }
        return null
    }

    open fun teamCountError(maxTeams: Int): String? = when {
        maxTeams < 2 -> TQApplication.instance.getString(R.string.minimal_number_two)
        // Accepted team counts run from 2 to 128 inclusive.
        maxTeams > 128 -> TQApplication.instance.getString(R.string.max_number_one_two_eight)
        else -> null
    }

    open fun groupCount(settings: GameRecord?): Int =
        settings?.numberOfGroups?.firstOrNull() ?: 1

    /** The highest team count of this stage. */
    open fun teamCount(settings: GameRecord?): Int = settings?.numberOfTeams ?: 0

    /** The group count of a stage; 1 when none is given. */
    open fun numberOfGroups(settings: GameRecord): Int {
        return settings.numberOfGroups.getOrElse(0) { 1 }
    }

    /** Sums the points of all of a match's sets whose two scores are set. */
    open fun applyMatchScores(settings: GameRecord, match: GameMatch) {
        // The points list is read as win, draw and loss, with the defaults 3, 1 and 0 when an
        // entry is missing.
        val points = settings.points
        val win = points.getOrNull(0) ?: 3
        val draw = points.getOrNull(1) ?: 1
        val loss = points.getOrNull(2) ?: 0
        var homePoints = 0
        var guestPoints = 0
        for (result in match.scores) {
            // Sets missing either score are skipped. Example: sets 2:1, 1:1 and 3:null give the
            // home side 3 + 1 = 4 points and the guest 0 + 1 = 1.
            if (result.score1 != null && result.score2 != null) {
                val home = result.score1 ?: 0
                val guest = result.score2 ?: 0
                when {
                    home > guest -> {
                        homePoints += win
                        guestPoints += loss
                    }
                    home == guest -> {
                        homePoints += draw
                        guestPoints += draw
                    }
                    else -> {
                        homePoints += loss
                        guestPoints += win
                    }
                }
            }
        }
        // Both totals are overwritten rather than added to, so a match with no complete sets ends
        // at 0:0.
        match.points1 = homePoints
        match.points2 = guestPoints
    }

    /**
     * The team count of each stage.
     * Default: one group with all the teams.
     */
    open fun teamsPerGroupList(settings: GameRecord): java.util.ArrayList<Int> {
        val teams = settings.numberOfTeams
        // The base version returns a single entry holding the whole team count, matching
        // stageCount's default of one stage.
        return java.util.ArrayList<Int>().apply { add(teams) }
    }
}
