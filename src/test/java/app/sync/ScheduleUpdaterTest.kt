package app.sync

import android.os.Looper
import ads.CryptoUtils
import app.session.signInAsTheAppDoes
import app.model.GameRecord
import app.model.OptionalScoreRecord
import app.model3.MatchRound
import app.session.ScheduleFactory
import io.realm.Realm
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Saving a competition's settings: a major change rebuilds it, a minor one keeps its matches. */
@RunWith(RobolectricTestRunner::class)
class ScheduleUpdaterTest {
    private lateinit var realm: Realm
    private lateinit var g: GameRecord

    @Before
    fun open() {
        // Realm.init must run before the first Realm.getInstance in the test process.
        Realm.init(RuntimeEnvironment.getApplication())
        // the tournament's realm is a sync partition: it needs a signed-in user
        signInAsTheAppDoes()
        // The nanoTime suffix gives each test its own tournament realm, so no test reads matches
        // another one wrote.
        val tournament = "t" + System.nanoTime()
        realm = Realm.getInstance(CryptoUtils().openTournamentRealm(tournament))
        realm.executeTransaction { r ->
            g = r.createObject(GameRecord::class.java, "c1")
            g.type = "round_robin"
            g.tournamentId = tournament
            g.sets = 1
            val s = ScheduleFactory.strategyFor(g)
            // Same order as saving settings uses: reset, then the team count, then update, prepare
            // and configure. With 4 teams the round robin has 6 matches.
            s.reset(g); g.numberOfTeams = 4; s.update(g); s.prepare(g); s.configure(g)
            // A custom name on team 0 lets the rebuild test check that names survive when matches
            // are regenerated.
            g.standings.first { it.teamId == 0 }!!.name = "Lions"
        }
    }

    private fun save(edit: (GameRecord) -> Unit) {
        // copyFromRealm takes a detached copy of the settings before the edit. ScheduleUpdater
        // compares it with the edited live object to tell a major change from a minor one.
        val original = realm.copyFromRealm(g)
        realm.executeTransaction { edit(g) }
        // The constructor starts the update itself. The idle() after it runs the work it posted to
        // the main looper.
        ScheduleUpdater(original)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aNewTeamCountRebuildsTheMatchesAndKeepsTheNames() {
        // 6 teams in a round robin give 6 * 5 / 2 = 15 matches, and each team gets a standings
        // row.
        save { it.numberOfTeams = 6 }
        assertEquals(6, g.standings.size)
        assertEquals(15, g.matches.size)
        assertEquals("Lions", g.standings.first { it.teamId == 0 }!!.name)
        assertEquals("Lions", g.matches.first { it.team1id == 0 }!!.team1)
        // sets = 1 from the setup gives every rebuilt match exactly one score record.
        assertEquals(1, g.matches.first()!!.scores.size)
    }

    @Test
    fun newPointsRecountTheResultsWithoutARebuild() {
        val first = g.matches.first()!!
        realm.executeTransaction {
            // A 2:0 set is entered and applied, so the match already has points under the old
            // points table when the settings change.
            first.scores.add(OptionalScoreRecord().apply { index = 0; score1 = 2; score2 = 0 })
            ScheduleFactory.strategyFor(g).applyMatchScores(g, first)
        }
        // Under the points list (2, 1, 0) a win is worth 2. The match count staying at 6 shows the
        // matches were recounted, not rebuilt.
        save { it.points = RealmList(2, 1, 0) }
        assertEquals(6, g.matches.size)
        assertEquals(2, g.matches.first { it.id == first.id }!!.points1)
    }

    @Test
    fun teamRefereesAreTeamsThatDoNotPlayAtThatTime() {
        // A 10-minute play time with no pause between 0 and 3,600,000 ms (60 min) gives six slots
        // on the one court. With 4 teams, 2 play in each slot and 2 are free to referee.
        save { it.isTeamReferees = true; it.venues = RealmList("Court"); it.playTime = 10; it.pause = 0; it.startTimes.add(0L); it.endTimes = RealmList(3_600_000L) }
        // one court: six slots of ten minutes, two teams free in each
        assertEquals(6, g.matches.map { it.date }.distinct().size)
        for (m in g.matches) {
            val playing = g.standings.filter { it.teamId == m.team1id || it.teamId == m.team2id }.map { it.name }
            assertTrue(m.referee != null && m.referee !in playing)
        }
        // With team referees off, the fixed referee string is written to every match.
        save { it.isTeamReferees = false; it.refereeString = "Club" }
        assertEquals(listOf("Club"), g.matches.map { it.referee }.distinct())
        // the intermediate round's referees are teams of that round
        realm.executeTransaction { g.type = "group_intermediate"; ScheduleFactory.strategyFor(g).generate(g) }
        // 36,000,000 ms is ten hours, enough slots that every second-round match gets a time.
        save { it.isTeamReferees = true; it.endTimes = RealmList(36_000_000L) }
        val second = ScheduleFactory.standings(g, MatchRound.SECOND, 1).map { it.name }
        for (m in g.matches.filter { it.round == "SECOND" }) assertTrue(m.referee in second && m.referee != m.team1 && m.referee != m.team2)
    }

    @Test
    fun pastTheLastTimeSlotEachTimeHoldsOneMatchPerVenue() {
        // One 10-minute slot before 600,000 ms holds 2 matches on A and B. The other 4 matches go
        // past the last slot, still two at a time, giving groups of 2, 2, 2.
        save { it.venues = RealmList("A", "B"); it.playTime = 10; it.pause = 0; it.startTimes.add(0L); it.endTimes = RealmList(600_000L) }
        assertEquals(listOf(2, 2, 2), g.matches.groupBy { it.date }.map { it.value.size })
        // a group stage runs out of slots the same way
        realm.executeTransaction { g.type = "group_knock_out"; ScheduleFactory.strategyFor(g).generate(g) }
        // At 20 minutes not even one match fits the 10-minute window, so every first-round time
        // holds one match per venue.
        save { it.playTime = 20 }
        assertTrue(g.matches.filter { it.round == "FIRST" }.groupBy { it.date }.all { it.value.size == 2 })
    }
}
