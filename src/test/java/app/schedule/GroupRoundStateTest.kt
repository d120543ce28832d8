package app.schedule

import app.encoding.GroupStandings
import app.format.build
import app.model.GameRecord
import app.model.OptionalScoreRecord
import app.model.SessionRecord
import app.model3.MatchRound
import app.session.ScheduleFactory
import com.ralvotia.android.realm.TournamentModule
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The knockout stage of each format: its bracket, its seeding, and results moving teams on. */
@RunWith(RobolectricTestRunner::class)
class GroupRoundStateTest {
    private lateinit var realm: Realm
    private lateinit var g: GameRecord

    @Before
    fun open() {
        Realm.init(RuntimeEnvironment.getApplication())
        realm = Realm.getInstance(RealmConfiguration.Builder().name("ko-" + System.nanoTime()).modules(TournamentModule()).build())
    }

    private fun build(type: String, change: (GameRecord) -> Unit) {
        g = build(realm, type, change)
    }

    /**
     * Only knockout matches are searched.
     */
    private fun match(title: String) = g.matches.first { it.title == title && it.round == "ELIMINATION" }

    /** The knockout matches of a tab as "title:maxRanking team1-team2", in the order the tab lists them. */
    private fun tab(tab: Int) = ScheduleFactory.strategyFor(g).matchesForGroup(g, tab)
        .map { "${it.title}:${it.maxRanking} ${it.team1}-${it.team2}" }

    /** Saves a one-set result as ScoreSaveTransaction does: match points, then the stage it belongs to. */
    private fun result(m: SessionRecord, score1: Int, score2: Int) = realm.executeTransaction {
        // Replaces every set, so a second call corrects a result instead of adding a set.
        m.scores = RealmList(OptionalScoreRecord().apply { index = 0; this.score1 = score1; this.score2 = score2 })
        ScheduleFactory.strategyFor(g).applyMatchScores(g, m)
        // Knockout results rebuild the bracket; results in other rounds recalculate their group
        // table.
        if (m.round == "ELIMINATION") GroupRoundState(g, false, true) else GroupStandings(g, MatchRound.valueOf(m.round!!), m.tab).recalculate()
    }

    /** Every match of the stage won by its first team. */
    private fun firstTeamsWin(round: String, tabs: IntRange) {
        // Tabs and matches run in order, so a later match already has its teams when it is scored.
        for (t in tabs) for (m in g.matches.filter { it.round == round && it.tab == t }.sortedBy { it.sortOrder }) result(m, 2, 1)
    }

    /** The knockout switch, as TransactionRunner flips it. */
    private fun activate() = realm.executeTransaction {
        GroupRoundState(g, false, true)
        // Same order as the switch: the bracket is filled before the flag is set.
        g.eliminationActivated = true
    }

    @Test
    fun singleKnockOutOfEightPlaysOutEveryPlace() {
        build("single_knock_out") { it.numberOfTeams = 8; it.teamsInFinals = RealmList(8); it.playedOutPlaces = 8 }
        // Seed i meets seed 9 − i.
        assertEquals(listOf("QF1:1 Team 1-Team 8", "QF2:1 Team 2-Team 7", "QF3:1 Team 3-Team 6", "QF4:1 Team 4-Team 5"), tab(1))
        firstTeamsWin("ELIMINATION", 1..2)
        // The quarter-final losers, Teams 8, 7, 6 and 5, play SF3 and SF4 for places from 5 down.
        assertEquals(listOf("SF3:5 Team 8-Team 7", "SF4:5 Team 6-Team 5", "SF1:1 Team 1-Team 2", "SF2:1 Team 3-Team 4"), tab(2))
        // F4 decides 7th place, F3 5th, F2 3rd and F1 1st, matching each match's maxRanking.
        assertEquals(listOf("F4:7 Team 7-Team 5", "F3:5 Team 8-Team 6", "F2:3 Team 2-Team 4", "F1:1 Team 1-Team 3"), tab(3))
    }

    @Test
    fun groupKnockOutSeedsItsBracketOfFourFromTheGroupTables() {
        build("group_knock_out") { it.numberOfTeams = 8; it.numberOfGroups[0] = 2; it.teamsInFinals = RealmList(4); it.playedOutPlaces = 4 }
        assertEquals(listOf("SF1:1 null-null", "SF2:1 null-null"), tab(2))
        // In both groups the team created later wins, so the tables run 4, 3, 2, 1 and 8, 7, 6, 5.
        for (m in g.matches.filter { it.round == "FIRST" }) result(m, if (m.team1id > m.team2id) 1 else 0, if (m.team1id > m.team2id) 0 else 1)
        activate()
        // Best first against best last: A1 - B2, B1 - A2
        assertEquals(listOf("SF1:1 Team 4-Team 7", "SF2:1 Team 8-Team 3"), tab(2))
        // and times the knockout part
        assertEquals(listOf("Court 1"), g.matches.filter { it.round == "ELIMINATION" }.map { it.venue }.distinct())
        // Team 7 wins SF1 0-2 and Team 8 wins SF2 3-1; the losers meet in F2.
        result(match("SF1"), 0, 2)
        result(match("SF2"), 3, 1)
        assertEquals(listOf("F2:3 Team 4-Team 3", "F1:1 Team 7-Team 8"), tab(3))
    }

    @Test
    fun groupIntermediateSeedsItsKnockOutFromTheSecondGroupRound() {
        build("group_intermediate") { }
        firstTeamsWin("FIRST", 0..3)
        // The second group round has teams only after onToggle and configure.
        realm.executeTransaction { ScheduleFactory.strategyFor(g).onToggle(g, true); ScheduleFactory.strategyFor(g).configure(g) }
        firstTeamsWin("SECOND", 4..5)
        activate()
        val tables = ScheduleFactory.standings(g, MatchRound.SECOND, 2).map { it.name }
        // The expected pairs are read from the second-round tables rather than fixed names.
        assertEquals(listOf("SF1:1 ${tables[0]}-${tables[5]}", "SF2:1 ${tables[4]}-${tables[1]}"), tab(6))
    }

    @Test
    fun doubleKnockOutSendsTheLosersThroughTheLosersBracket() {
        build("double_knock_out") { it.numberOfTeams = 8; it.teamsInFinals = RealmList(8) }
        firstTeamsWin("ELIMINATION", 1..4)
        assertEquals(listOf("SF1:1 Team 1-Team 2", "SF2:1 Team 3-Team 4", "LB1:2 Team 8-Team 7", "LB2:2 Team 6-Team 5"), tab(2))
        // The winners' bracket losers meet the losers' winners; LB5 plays for the place against the final's loser.
        assertEquals(listOf("F1:1 Team 1-Team 3", "LB3:2 Team 8-Team 2", "LB4:2 Team 6-Team 4", "LB5:3 Team 8-Team 6"), tab(3))
        // Team 8 wins every losers' bracket match and meets Team 1 in Fin.
        assertEquals(listOf("LB6:2 Team 8-Team 3", "Fin:4 Team 1-Team 8"), tab(4))
    }

    @Test
    fun aChangedResultMovesTheOtherTeamOn() {
        build("single_knock_out") { it.numberOfTeams = 4; it.teamsInFinals = RealmList(4); it.playedOutPlaces = 4 }
        firstTeamsWin("ELIMINATION", 1..2)
        // F2 is the match for third and F1 the final.
        assertEquals(listOf("F2:3 Team 4-Team 3", "F1:1 Team 1-Team 2"), tab(2))
        // SF1 is corrected to a win of Team 4: it takes Team 1's place in the final, Team 1 its
        // place in the match for third.
        result(match("SF1"), 1, 2)
        assertEquals(listOf("F2:3 Team 1-Team 3", "F1:1 Team 4-Team 2"), tab(2))
        // A result taken back empties the places it decided.
        result(match("SF2"), 1, 1)
        assertEquals(listOf("F2:3 Team 1-null", "F1:1 Team 4-null"), tab(2))
    }
}
