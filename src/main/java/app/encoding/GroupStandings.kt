/*
 * Rebuilds a group's standing rows from the recorded match scores, then gives each row a position.
 * The init block resolves the matches, rows, group value and tie-break mode from settings through
 * ScheduleFactory and the stage strategy. recalculate works on detached copies of the filtered
 * rows. It resets their totals, adds up points and goals from each scored match, writes the copies
 * back with insertOrUpdate and then calls rankTeams. rankTeams re-totals teams that are level on
 * points using only their mutual matches, which sets headToHeadRank, and writes the final sorted
 * order into each row's groupPosition.
 */
package app.encoding

import com.google.gson.Gson
import io.realm.OrderedRealmCollection
import io.realm.RealmResults
import app.ranking.TeamMapper
import app.model.GameRecord
import app.model.SessionRecord
import app.model.StandingRecord
import app.session.ScheduleFactory
import app.scoring.StageStrategy
import app.ranking.UnmanagedTeam
import app.model3.MatchRound
import app.ranking.TieBreakerMode

/**
 * Builds a group's standings from its matches; every lookup is skipped when settings is null, leaving
 * matches and rows null.
 */
class GroupStandings(
    val settings: GameRecord?,
    matchRound: MatchRound?,
    groupId: Int
) {
    /**
     * Matches from the stage strategy for this round and group; stays null when settings or the
     * strategy is null.
     */
    var matches: RealmResults<SessionRecord>? = null
    /**
     * Rows from ScheduleFactory.standings; a match's team1id and team2id are read as indices into
     * this collection, and rankTeams writes groupPosition into it.
     */
    var rows: RealmResults<StandingRecord>? = null
    /**
     * The initial GOAL_DIFFERENCE is overwritten in init, which sets null when settings or its
     * rankingBasedOn is null.
     */
    var tieBreakMode: TieBreakerMode? = TieBreakerMode.GOAL_DIFFERENCE
    /**
     * -1 turns off group filtering in filterByGroup, recalculate and rankTeams; any other value
     * limits the work to rows of that group.
     */
    var groupIdValue: Int? = null

    init {
        // The strategy is resolved first because both the match list and the group value come from
        // it.
        val strategy: StageStrategy? = settings?.let { ScheduleFactory.strategyFor(it) }
        matches = strategy?.matchesForStage(settings, matchRound, groupId)
        rows = settings?.let { ScheduleFactory.standings(it, matchRound, 1) }
        groupIdValue = strategy?.adjustCount(groupId, matchRound)
        // Any unrecognised rankingBasedOn falls back to GOAL_DIFFERENCE, and rankTeams also uses
        // the default comparator chain for a null mode.
        tieBreakMode = when (settings?.rankingBasedOn) {
            null -> null
            "HEAD_TO_HEAD" -> TieBreakerMode.HEAD_TO_HEAD
            "GOAL_DIFFERENCE" -> TieBreakerMode.GOAL_DIFFERENCE
            else -> TieBreakerMode.GOAL_DIFFERENCE
        }
    }

    /**
     * Returns early, changing nothing, when settings or its realm is null.
     */
    fun recalculate() {
        val filtered = filterByGroup(rows)
        // The copies are unmanaged, so their fields can be edited in memory and are written back
        // together by insertOrUpdate below.
        val source: List<StandingRecord> = settings?.realm?.copyFromRealm(filtered) ?: return
        for (team in source) {
            // A row is zeroed when it is in this group or when groupIdValue is -1.
            if (team.group != groupIdValue && groupIdValue != -1) continue
            team.points = 0
            team.goalsFor = 0
            team.goalsAgainst = 0
            team.goalDifference = 0
        }
        val currentMatches = matches
        if (currentMatches != null) {
            for (match in currentMatches) {
                // keepScore turns true once any set has both scores, so a match without a single
                // complete set leaves the totals unchanged.
                var keepScore = false
                var team1Goals = 0
                var team2Goals = 0
                for (set in match.scores) {
                    val g1 = set.score1
                    val g2 = set.score2
                    // A set that is missing either score is ignored; e.g. sets 2-1, null-3 and 1-1
                    // add 3 goals to 2.
                    if (g1 == null || g2 == null) continue
                    team1Goals += g1
                    team2Goals += g2
                    keepScore = true
                }
                // A match names its teams by their index in the stage's rows, whose team may have
                // taken a placeholder's place. Matches whose teams are not both in the filtered
                // rows are skipped.
                val team1 = source.firstOrNull { it.teamId == rows?.getOrNull(match.team1id)?.teamId } ?: continue
                val team2 = source.firstOrNull { it.teamId == rows?.getOrNull(match.team2id)?.teamId } ?: continue
                // Match points are added to the running totals, so a team gains across the loop,
                // e.g. 3 and then 1 make 4. They are applied only when keepScore is true.
                val team1Points = team1.points + match.points1
                val team2Points = team2.points + match.points2
                val team1GoalsTotal = team1.goalsFor + team1Goals
                val team1AgainstTotal = team1.goalsAgainst + team2Goals
                // Team 2's goals are the second scores and its goals against the first, so the
                // two sides mirror each other.
                val team2GoalsTotal = team2.goalsFor + team2Goals
                val team2AgainstTotal = team2.goalsAgainst + team1Goals
                // the history is indexed by tab, counted from the lowest tab of the matches
                val firstTab = (matches?.min("tab") ?: 0).toInt()
                // A match with a complete set updates the totals and history; any other match only
                // writes -1 into its history slot.
                if (keepScore) {
                    team1.points = team1Points
                    team2.points = team2Points
                    team1.goalsFor = team1GoalsTotal
                    team1.goalsAgainst = team1AgainstTotal
                    team2.goalsFor = team2GoalsTotal
                    team2.goalsAgainst = team2AgainstTotal
                    // The goal difference is goals for minus goals against, e.g. 7 - 4 = 3.
                    team1.goalDifference = team1GoalsTotal - team1AgainstTotal
                    team2.goalDifference = team2GoalsTotal - team2AgainstTotal
                    // set replaces an existing entry, so each non-empty history must already have
                    // a slot at that index.
                    if (!team1.pointsPerGame.isEmpty()) {
                        team1.pointsPerGame.set(match.tab - firstTab, match.points1)
                        team2.pointsPerGame.set(match.tab - firstTab, match.points2)
                    }
                } else if (!team1.pointsPerGame.isEmpty()) {
                    team1.pointsPerGame.set(match.tab - firstTab, -1)
                    team2.pointsPerGame.set(match.tab - firstTab, -1)
                }
            }
        }
        // Persists the rebuilt totals before ranking, so the stored rows hold the same numbers
        // that rankTeams sorts.
        settings?.realm?.let { realm ->
            realm.insertOrUpdate(source)
        }
        rankTeams(source)
    }

    /**
     * The given teams keep their totals; only their headToHeadRank and the managed rows'
     * groupPosition change.
     */
    fun rankTeams(list: List<StandingRecord>) {
        // Sorting by team id gives a fixed starting order, which the stable sortedWith calls below
        // keep for teams that compare equal.
        val source = list.map { TeamMapper.toUnmanaged(it) }
            .sortedWith(TeamIdComparator())
            .sortedWith(TeamIdComparator())
        // deep copies, so the tie-break pass below leaves the source teams untouched
        val copies = ArrayList<UnmanagedTeam>()
        for (team in source) {
            val json = Gson().toJson(team, UnmanagedTeam::class.java)
            copies.add(Gson().fromJson(json, UnmanagedTeam::class.java))
        }

        val target = copies.sortedWith(buildComparator())
        // Each copy's position in the full table becomes its order, the last tie-break when tied
        // teams are sorted again below.
        for (i in target.indices) {
            target[i].order = i
        }

        // Distinct point totals in ascending order; e.g. points 6, 3, 3 and 1 give 1, 3 and 6, and
        // only 3 has more than one team.
        val ranks = target.map { it.points }.toMutableSet().toList().sorted()
        for (rank in ranks) {
            val teamsSameRank = target.filter { it.points == rank }
            if (teamsSameRank.size > 1) {
                // Team ids are turned back into indices in rows because matches store teams that
                // way; a team not found in rows maps to -1.
                val ids = teamsSameRank.map { t -> rows?.indexOfFirst { it.teamId == t.teamId } ?: -1 }.toTypedArray()
                // Only matches where both sides are among the tied teams count towards the
                // mini-table.
                val matchesForTie: RealmResults<SessionRecord>? =
                    matches?.where()?.`in`("team1id", ids)?.and()?.`in`("team2id", ids)?.findAll()
                for (team in teamsSameRank) {
                    // Tied copies are zeroed only when they are in this group or groupIdValue is
                    // -1.
                    if (team.group == groupIdValue || groupIdValue == -1) {
                        team.points = 0
                        team.goalsFor = 0
                        team.goalsAgainst = 0
                        team.goalDifference = 0
                    }
                }

                // Same adding up as in recalculate, limited to the tied teams and their mutual
                // matches, so the copies end up holding a head-to-head mini-table.
                if (matchesForTie != null) {
                    for (match in matchesForTie) {
                        var keepScore = false
                        var team1Goals = 0
                        var team2Goals = 0
                        for (set in match.scores) {
                            val g1 = set.score1
                            val g2 = set.score2
                            if (g1 == null || g2 == null) continue
                            team1Goals += g1
                            team2Goals += g2
                            keepScore = true
                        }
                        val team1 = teamsSameRank.firstOrNull { it.teamId == rows?.getOrNull(match.team1id)?.teamId } ?: continue
                        val team2 = teamsSameRank.firstOrNull { it.teamId == rows?.getOrNull(match.team2id)?.teamId } ?: continue
                        val team1Points = team1.points + match.points1
                        val team2Points = team2.points + match.points2
                        val team1GoalsTotal = team1.goalsFor + team1Goals
                        val team1AgainstTotal = team1.goalsAgainst + team2Goals
                        val team2GoalsTotal = team2.goalsFor + team2Goals
                        val team2AgainstTotal = team2.goalsAgainst + team1Goals
                        if (keepScore) {
                            team1.points = team1Points
                            team2.points = team2Points
                            team1.goalsFor = team1GoalsTotal
                            team1.goalsAgainst = team1AgainstTotal
                            team2.goalsFor = team2GoalsTotal
                            team2.goalsAgainst = team2AgainstTotal
                            team1.goalDifference = team1GoalsTotal - team1AgainstTotal
                            team2.goalDifference = team2GoalsTotal - team2AgainstTotal
                        }
                    }
                }

                // Sorted by the mini-table totals; each position z becomes the headToHeadRank of
                // the source team with the same id, which the final sort reads.
                val sortedPointTeams = teamsSameRank.sortedWith(buildComparator())
                for (z in sortedPointTeams.indices) {
                    val team0 = source.firstOrNull { t -> t.teamId == sortedPointTeams[z].teamId }
                    team0?.headToHeadRank = z
                }
            }
        }

        // HEAD_TO_HEAD compares group, then points (higher first), headToHeadRank, goal difference
        // and goals scored, so the mutual result outranks goal difference; every other mode, null
        // included, uses buildComparator.
        val sortedPointTeams =
            if (tieBreakMode?.name == "HEAD_TO_HEAD")
                source
                    .sortedWith(GoalsScoredTieBreakerChain(GoalDifferenceTieBreakerChain(RankTieBreakerChain(ScoreTieBreakerChain(HeadToHeadPointsComparator())))))
            else
                source.sortedWith(buildComparator())

        for (i in sortedPointTeams.indices) {
            val team = sortedPointTeams[i]
            // Rows are matched by team id, and a team without a row is skipped; i is the team's
            // index in the whole sorted list.
            val row = rows?.firstOrNull { r -> r.teamId == team.teamId }
            row?.groupPosition = i
        }
    }

    /**
     * With -1 the collection is returned as given; otherwise it must be a RealmResults or null,
     * because the cast throws for any other OrderedRealmCollection.
     */
    fun filterByGroup(collection: OrderedRealmCollection<StandingRecord>?): OrderedRealmCollection<StandingRecord>? {
        return if (groupIdValue == -1) {
            collection
        } else {
            (collection as RealmResults<StandingRecord>?)?.where()?.equalTo("group", groupIdValue)?.findAll()
        }
    }

    /**
     * Keys are checked from the inside out: group, points (higher first), goal difference, goals
     * scored, headToHeadRank and then order. Each key is used only when all keys before it are
     * equal.
     */
    fun buildComparator(): Comparator<UnmanagedTeam> {
        return OrderTieBreaker(RankTieBreaker(GoalsScoredTieBreaker(GoalDifferenceTieBreaker(ScoreTieBreaker(PointsComparator())))))
    }

    /**
     * Compares group numbers in ascending order, so teams of different groups never interleave.
     */
    class PointsComparator : Comparator<UnmanagedTeam> {
        override fun compare(o1: UnmanagedTeam, o2: UnmanagedTeam): Int {
            return compareValues(o1.group, o2.group)
        }
    }

    /**
     * When the fallback ties, the lower headToHeadRank sorts first.
     */
    class RankTieBreaker(private val fallback: Comparator<UnmanagedTeam>) :
        Comparator<UnmanagedTeam> {
        override fun compare(o1: UnmanagedTeam, o2: UnmanagedTeam): Int {
            val result = fallback.compare(o1, o2)
            return if (result == 0) {
                compareValues(o1.headToHeadRank, o2.headToHeadRank)
            } else {
                result
            }
        }
    }

    /**
     * When the fallback ties, the lower order sorts first.
     */
    class OrderTieBreaker(private val fallback: Comparator<UnmanagedTeam>) :
        Comparator<UnmanagedTeam> {
        override fun compare(o1: UnmanagedTeam, o2: UnmanagedTeam): Int {
            val result = fallback.compare(o1, o2)
            return if (result == 0) {
                compareValues(o1.order, o2.order)
            } else {
                result
            }
        }
    }

    /**
     * The arguments are swapped, so the higher point total sorts first.
     */
    class ScoreTieBreaker(private val fallback: Comparator<UnmanagedTeam>) :
        Comparator<UnmanagedTeam> {
        override fun compare(o1: UnmanagedTeam, o2: UnmanagedTeam): Int {
            val result = fallback.compare(o1, o2)
            return if (result == 0) {
                compareValues(o2.points, o1.points)
            } else {
                result
            }
        }
    }

    /**
     * The arguments are swapped, so e.g. a difference of +3 sorts ahead of -1.
     */
    class GoalDifferenceTieBreaker(private val fallback: Comparator<UnmanagedTeam>) :
        Comparator<UnmanagedTeam> {
        override fun compare(o1: UnmanagedTeam, o2: UnmanagedTeam): Int {
            val result = fallback.compare(o1, o2)
            return if (result == 0) {
                compareValues(o2.goalDifference, o1.goalDifference)
            } else {
                result
            }
        }
    }

    /**
     * The arguments are swapped, so the team with more goals scored sorts first.
     */
    class GoalsScoredTieBreaker(private val fallback: Comparator<UnmanagedTeam>) :
        Comparator<UnmanagedTeam> {
        override fun compare(o1: UnmanagedTeam, o2: UnmanagedTeam): Int {
            val result = fallback.compare(o1, o2)
            return if (result == 0) {
                compareValues(o2.goalsFor, o1.goalsFor)
            } else {
                result
            }
        }
    }
}
