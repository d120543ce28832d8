package app.format

import app.encoding.GroupStandings
import app.model.GameRecord
import app.model.OptionalScoreRecord
import app.model.SessionRecord
import app.model3.MatchRound
import app.session.ScheduleFactory
import com.ralvotia.android.realm.TournamentModule
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each format, picked by its key, builds a competition's teams and fixtures. */
@RunWith(RobolectricTestRunner::class)
class FormatsTest {
    private lateinit var realm: Realm

    @Before
    fun open() {
        Realm.init(RuntimeEnvironment.getApplication())
        realm = Realm.getInstance(RealmConfiguration.Builder().name("formats-" + System.nanoTime()).modules(TournamentModule()).build())
    }

    private fun build(type: String, change: (GameRecord) -> Unit = {}) = build(realm, type, change)

    /**
     * Sets, so a pair counts the same whichever side is home.
     */
    private fun pairs(matches: List<SessionRecord>) = matches.map { setOf(it.team1id, it.team2id) }

    private fun assertEachPairOnce(teams: IntRange, matches: List<SessionRecord>) {
        // Every unordered pair a < b; for 0..3 that is 6 pairs.
        val expected = teams.flatMap { a -> teams.filter { it > a }.map { setOf(a, it) } }.toSet()
        // The count is checked separately because a repeated pair would vanish in the set
        // comparison.
        assertEquals(expected.size, matches.size)
        assertEquals(expected, pairs(matches).toSet())
    }

    @Test
    fun roundRobinPlaysEveryPairOnceOverMatchDays() {
        val g = build("round_robin") { it.numberOfTeams = 4 }
        assertTrue(ScheduleFactory.strategyFor(g) is RoundRobinFormat)
        assertEquals(4, g.standings.size)
        assertEachPairOnce(0..3, g.matches)
        // 3 match days of 2 matches, no team twice on a day
        for (day in 0..2) {
            val ofDay = g.matches.filter { it.tab == day }
            assertEquals(2, ofDay.size)
            assertEquals(4, ofDay.flatMap { listOf(it.team1id, it.team2id) }.toSet().size)
        }
        // Team ids start at 0, while team names start at Team 1.
        assertEquals("Team 1", g.matches.first { it.team1id == 0 || it.team2id == 0 }.let { if (it.team1id == 0) it.team1 else it.team2 })
        assertEquals(listOf("Table", "Match day 1", "Match day 2", "Match day 3"), ScheduleFactory.strategyFor(g).tabTitles(g, MatchRound.FIRST))
    }

    @Test
    fun roundRobinSecondLegSwapsSides() {
        val g = build("round_robin") { it.numberOfTeams = 4; it.isSecondLeg = true }
        // 4 teams make 6 pairs, each played twice: 12 matches.
        assertEquals(12, g.matches.size)
        val ordered = g.matches.map { it.team1id to it.team2id }.toSet()
        // All 12 ordered pairs are distinct, so every second-leg match has the sides swapped.
        assertEquals(12, ordered.size)
    }

    @Test
    fun groupKnockOutPlaysRoundRobinInEachGroup() {
        // Only the first entry of numberOfGroups is changed.
        val g = build("group_knock_out") { it.numberOfTeams = 8; it.numberOfGroups[0] = 2 }
        // Two groups of four: ids 0 to 3 play on tab 0 and ids 4 to 7 on tab 1.
        assertEachPairOnce(0..3, g.matches.filter { it.tab == 0 })
        assertEachPairOnce(4..7, g.matches.filter { it.tab == 1 })
        // 2 groups × 6 pairs = 12 first-round matches.
        assertEquals(12, g.matches.count { it.round == "FIRST" })
        assertEquals("A1", g.matches.first().title)
        assertEquals(listOf("Table", "Group A", "Group B", "Quarter-final", "Semi-final", "Final"),
            ScheduleFactory.strategyFor(g).tabTitles(g, MatchRound.FIRST))
    }

    @Test
    fun groupFinalsPutsTheSamePlacesTogetherAfterTheGroups() {
        val g = build("group_group_finals")
        // 4 groups of 4, then 2 finals groups of 4 on the tabs after them
        assertEquals(24, g.matches.count { it.round == "FIRST" })
        val finals = g.matches.filter { it.round == "SECOND" }
        assertEquals(setOf(4, 5), finals.map { it.tab }.toSet())
        // Two finals groups of four make 2 × 6 = 12 matches.
        assertEquals(12, finals.size)
        // Before activation, the finals list places such as "1. Group A" in place of team names.
        assertEquals(setOf("1. Group A", "1. Group B", "1. Group C", "1. Group D"),
            finals.filter { it.tab == 4 }.flatMap { listOf(it.team1, it.team2) }.toSet())
        assertEquals(MatchRound.SECOND, ScheduleFactory.strategyFor(g).stageType(g, 4))
    }

    @Test
    fun groupIntermediateBuildsTheSecondGroupRound() {
        val g = build("group_intermediate")
        assertEquals(24, g.matches.count { it.round == "FIRST" })
        val second = g.matches.filter { it.round == "SECOND" }
        assertEquals(12, second.size)
        assertEquals(setOf(4, 5), second.map { it.tab }.toSet())
        assertEquals(24, g.standings.size)
        // Every second-round team is still a place-and-group name.
        assertTrue(second.all { it.team1!!.contains(". Group ") })
    }

    @Test
    fun multiSportLetsEveryTeamPlayEachSportOnce() {
        val g = build("multi_sport")
        assertEquals(6, ScheduleFactory.firstRoundSports(g))
        assertEquals(36 + 20, g.standings.size)
        val first = g.matches.filter { it.round == "FIRST" }
        // 36 teams make 18 matches per sport, over 6 sports.
        assertEquals(6 * 18, first.size)
        assertEquals(3 * 10, g.matches.count { it.round == "SECOND" })
        for (sport in 0..5) {
            val games = first.filter { it.tab == sport }
            // Each of the 36 teams plays in every sport.
            assertEquals((0..35).toSet(), games.flatMap { listOf(it.team1id, it.team2id) }.toSet())
            // Titles start with the sport's letter: A1 for sport 0, F1 for sport 5.
            assertEquals(('A' + sport) + "1", games.sortedBy { it.sortOrder }.first().title)
        }
    }

    @Test
    fun choosingAnotherFormatBuildsTheCompetitionAfresh() {
        val g = build("round_robin") { it.numberOfTeams = 4 }
        // generate alone must clear the round robin's matches and standings.
        realm.executeTransaction { g.type = "single_knock_out"; ScheduleFactory.strategyFor(g).generate(g) }
        assertEquals(16, g.standings.size)
        assertEquals(0, g.matches.count { it.round != "ELIMINATION" })
        // 16 teams make 8 matches on the first knockout tab.
        assertEquals(8, g.matches.count { it.tab == 1 })
    }

    @Test
    fun knockOutsResetToAPowerOfTwo() {
        for (type in listOf("single_knock_out", "double_knock_out")) {
            val g = build(type)
            // Both knockout formats reset to 16 teams, all of them in the finals.
            assertEquals(16, g.numberOfTeams)
            assertEquals(listOf(16), g.teamsInFinals.toList())
            assertEquals(16, g.standings.size)
        }
    }
    @Test
    fun activatingTheFinalsNamesTheirPlacesAfterTheGroupTables() {
        val g = build("group_group_finals")
        val strategy = ScheduleFactory.strategyFor(g)
        fun finalists() = ScheduleFactory.standings(g, MatchRound.SECOND, 1).map { it.name }
        // configure after onToggle rebuilds the finals matches with the activated team names.
        realm.executeTransaction { strategy.onToggle(g, true); strategy.configure(g) }
        // the winners of groups A..D play finals group 1, the runners-up finals group 2
        assertEquals(listOf("Team 1", "Team 5", "Team 9", "Team 13"), finalists().take(4))
        // Place 5 is group A's runner-up, the first of finals group 2.
        assertEquals("Team 2", finalists()[4])
        assertEquals(setOf("Team 1", "Team 5", "Team 9", "Team 13"),
            g.matches.filter { it.tab == 4 }.flatMap { listOf(it.team1, it.team2) }.toSet())
        // the finals table counts the activated teams' results
        realm.executeTransaction {
            val m = g.matches.first { it.tab == 4 }!!
            m.scores.add(OptionalScoreRecord().apply { index = 0; score1 = 2; score2 = 0 })
            strategy.applyMatchScores(g, m)
            GroupStandings(g, MatchRound.SECOND, 4).recalculate()
        }
        val winner = g.matches.first { it.tab == 4 }!!.team1
        // A 2-0 win counts 3 points in the finals table.
        assertEquals(3, g.standings.first { it.group == 4 && it.name == winner }!!.points)
        // Switching off returns the finals to place names.
        realm.executeTransaction { strategy.onToggle(g, false) }
        assertEquals(listOf("1. Group A", "1. Group B"), finalists().take(2))
    }
    @Test
    fun activatingTheIntermediateRoundSeedsItsGroups() {
        val g = build("group_intermediate")
        val strategy = ScheduleFactory.strategyFor(g)
        realm.executeTransaction { strategy.onToggle(g, true); strategy.configure(g) }
        // winners and runners-up of groups A..D cross into the two intermediate groups
        assertEquals(listOf("Team 1", "Team 6", "Team 9", "Team 14", "Team 2", "Team 5", "Team 10", "Team 13"),
            ScheduleFactory.standings(g, MatchRound.SECOND, 1).map { it.name })
        // Intermediate group 1 takes A1, B2, C1 and D2 on tab 4; group 2 takes the other four.
        assertEquals(setOf("Team 1", "Team 6", "Team 9", "Team 14"),
            g.matches.filter { it.tab == 4 }.flatMap { listOf(it.team1, it.team2) }.toSet())
    }
}
