package app.format

import app.encoding.GroupStandings
import app.model.GameRecord
import app.model.OptionalScoreRecord
import app.model.SessionRecord
import app.model3.MatchRound
import app.schedule.SessionSchedule
import app.scoring.StageStrategy
import app.session.ScheduleFactory
import com.ralvotia.android.realm.TournamentModule
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the formats rest on: validation limits, match points, tie-breakers, time slots. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private lateinit var realm: Realm

    @Before
    fun open() {
        Realm.init(RuntimeEnvironment.getApplication())
        realm = Realm.getInstance(RealmConfiguration.Builder().name("rules-" + System.nanoTime()).modules(TournamentModule()).build())
    }

    @Test
    fun validationLimitsPerFormat() {
        val rr = RoundRobinFormat()
        // The lower and upper limits and the even-count rule are each reported on their own.
        assertEquals("At least 4 teams are needed.", rr.teamCountError(3))
        assertEquals("A round robin takes at most 32 teams.", rr.teamCountError(34))
        assertEquals("A round robin takes an even number of teams.", rr.teamCountError(19))
        assertNull(rr.teamCountError(18))
        val ko = SingleKnockOutFormat()
        assertEquals("A knock-out takes a power of two (4, 8, 16, …).", ko.teamCountError(12))
        assertEquals("At most 128 teams are allowed.", ko.teamCountError(256))
        assertNull(ko.teamCountError(64))
        val finals = GroupFinalsFormat()
        assertEquals("At least 6 teams are needed.", finals.teamCountError(5))
        // Group finals accept an odd count such as 7.
        assertNull(finals.teamCountError(7))
        assertEquals("At least 2 groups are needed.", finals.groupCountError(1, 16))
        val groups = GroupKnockOutFormat()
        assertEquals("At least one group is needed.", groups.groupCountError(0, 9))
        // Five groups of 9 teams would leave some group with a single team.
        assertEquals("Too many groups: each group needs at least two teams.", groups.groupCountError(5, 9))
        assertNull(groups.groupCountError(4, 9))
        val g = GameRecord().apply { numberOfTeams = 16 }
        // Zero knockout teams raises no error, while 1 does.
        assertNull(groups.knockoutTeamError(g, 0))
        assertEquals("At least 2 are needed.", groups.knockoutTeamError(g, 1))
        assertEquals("That is more than the number of teams.", groups.knockoutTeamError(g, 32))
        assertEquals("A knock-out takes a power of two (4, 8, 16, …).", groups.knockoutTeamError(g, 6))
    }

    /**
     * Each pair is one set; null leaves that side's score unset.
     */
    private fun match(home: Int, away: Int, vararg sets: Pair<Int?, Int?>) = SessionRecord().apply {
        team1id = home; team2id = away; round = "FIRST"; tab = 0
        sets.forEachIndexed { i, (a, b) -> scores.add(OptionalScoreRecord().apply { index = i; score1 = a; score2 = b }) }
    }

    @Test
    fun matchPointsPerSetFromTheCompetitionsPoints() {
        val g = GameRecord().apply { points = RealmList(2, 1, 0) }
        val m = match(0, 1, 3 to 1, 2 to 2, null to 4)
        RoundRobinFormat().applyMatchScores(g, m)
        // Win 2 plus draw 1 gives 3, and the draw gives 1; the set with a missing score adds
        // nothing.
        assertEquals(3, m.points1)
        assertEquals(1, m.points2)
        g.points = RealmList(3, 1, 0)
        val lost = match(0, 1, 0 to 1)
        RoundRobinFormat().applyMatchScores(g, lost)
        // With points 3, 1, 0, losing the only set gives the away side 3.
        assertEquals(0 to 3, lost.points1 to lost.points2)
        // results cleared: no points are left from before
        lost.scores.clear()
        RoundRobinFormat().applyMatchScores(g, lost)
        // Points are recomputed from the sets, not added to earlier ones.
        assertEquals(0 to 0, lost.points1 to lost.points2)
    }

    @Test
    fun multiSportPointsFollowTheMargin() {
        val g = build("multi_sport") {}
        val strategy = ScheduleFactory.strategyFor(g)
        val margins = listOf(0 to 0, 2 to 0, 0 to 5, 9 to 1)
        val points = margins.map { (a, b) ->
            val m = match(0, 1, a to b)
            strategy.applyMatchScores(g, m)
            m.points1 to m.points2
        }
        // A draw gives 4 each; winners by 2, 5 and 8 get 5, 6 and 7, and each pair sums to 8.
        assertEquals(listOf(4 to 4, 5 to 3, 2 to 6, 7 to 1), points)
        // results cleared: no points are left from before
        val cleared = match(0, 1, 9 to 1).apply { strategy.applyMatchScores(g, this); scores.clear() }
        strategy.applyMatchScores(g, cleared)
        assertEquals(0 to 0, cleared.points1 to cleared.points2)
    }

    private fun build(type: String, change: (GameRecord) -> Unit) = build(realm, type, change)

    /** Team 1 beats Team 2; both win 6 points, Team 2 with the better goal difference. */
    private fun tableOrder(mode: String): List<String?> {
        val g = build("round_robin") { it.numberOfTeams = 4; it.rankingBasedOn = mode }
        // Team 1 plays 1-0, 1-0, 0-1 (difference +1); Team 2 plays 0-1, 5-0, 5-0 (+9).
        val results = mapOf((0 to 1) to (1 to 0), (0 to 2) to (1 to 0), (0 to 3) to (0 to 1),
            (1 to 2) to (5 to 0), (1 to 3) to (5 to 0), (2 to 3) to (0 to 0))
        realm.executeTransaction {
            val strategy: StageStrategy = ScheduleFactory.strategyFor(g)
            for (m in g.matches) {
                val home = results[m.team1id to m.team2id]
                // Results are keyed home team first; a reversed fixture swaps the stored score.
                val (a, b) = home ?: results.getValue(m.team2id to m.team1id).let { (x, y) -> y to x }
                m.scores.add(OptionalScoreRecord().apply { index = 0; score1 = a; score2 = b })
                strategy.applyMatchScores(g, m)
            }
            GroupStandings(g, MatchRound.FIRST, 0).recalculate()
        }
        return ScheduleFactory.standings(g, MatchRound.FIRST, 1).sortedBy { it.groupPosition }.map { it.name }
    }

    @Test
    fun tieBreakersByGoalDifferenceOrHeadToHead() {
        // Goal difference puts Team 2 (+9) ahead of Team 1 (+1); head to head puts Team 1 first
        // for its 1-0 win.
        assertEquals(listOf("Team 2", "Team 1", "Team 4", "Team 3"), tableOrder("GOAL_DIFFERENCE"))
        assertEquals(listOf("Team 1", "Team 2", "Team 4", "Team 3"), tableOrder("HEAD_TO_HEAD"))
    }

    @Test
    fun timeSlotsStepByPlayTimeAndPause() {
        val minute = 60_000L
        val g = GameRecord().apply {
            playTime = 20; pause = 5
            // Two windows: minutes 0 to 60 and 600 to 640.
            startTimes.addAll(listOf(0L, 600 * minute)); endTimes = RealmList(60 * minute, 640 * minute)
        }
        val schedule = SessionSchedule(g)
        // Starts step by 25 minutes (20 play + 5 pause): 0, 25 and 50 in the first window, 600 and
        // 625 in the second.
        assertEquals(listOf(0L, 25 * minute, 50 * minute, 600 * minute, 625 * minute), schedule.computeTimes())
        // past the last window, whole play times are added
        assertEquals(645 * minute, schedule.timeAt(5))
    }
}
