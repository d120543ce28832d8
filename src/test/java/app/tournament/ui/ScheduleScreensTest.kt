package app.tournament.ui

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.model.GameRecord
import app.model.OptionalScoreRecord
import app.model.Organization
import app.model3.MatchRound
import app.session.ScheduleFactory
import app.session.ScreenSteps.Host
import app.session.SessionManager
import app.session.signInAsTheAppDoes
import app.sync.IdHelper
import app.tournament.pager.TeamPagerAdapter
import app.util2.FragmentLauncher
import com.google.android.material.textfield.TextInputLayout
import com.ralvotia.android.R
import io.realm.Realm
import io.realm.mongodb.functions.Functions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.UUID

/** Team names, fixtures, results, tables and export of a competition, opened as the tournament screen opens them. */
@RunWith(RobolectricTestRunner::class)
class ScheduleScreensTest {

    private var realm: Realm? = null
    private lateinit var g: GameRecord

    @After
    fun close() {
        realm?.close()
    }

    /** Runs what the realm's async calls and the dialogs posted. */
    private fun idle() {
        // Realm async calls finish off the main thread and post back. Each pass idles, then sleeps
        // briefly so those posts can arrive. The refresh makes g show writes made on other
        // threads.
        repeat(3) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        realm?.refresh()
    }

    private fun signIn(): String = signInAsTheAppDoes()

    /**
     * My tournament with one competition of the format in its own realm, built as saving its
     * settings does (one score record per set), and the main screen's fragment host.
     */
    private fun open(type: String, change: (GameRecord) -> Unit = {}): Host {
        // Settings are built in the same order as saving them. sets = 1 is set before change so a
        // test can override it, and every match then gets one empty score record for its one set.
        val me = signIn()
        val tournamentId = UUID.randomUUID().toString()
        // The tournament id is a plain UUID here and its realm comes from IdHelper.
        val r = Realm.getInstance(IdHelper.configFor(tournamentId))
        realm = r
        r.executeTransaction {
            val t = it.createObject(Organization::class.java, tournamentId)
            t.tournamentString = "Cup"
            t.ownerId = me
            g = it.createObject(GameRecord::class.java, UUID.randomUUID().toString())
            g.competitionName = "Boys"
            g.tournamentId = tournamentId
            g.active = true
            g.type = type
            val strategy = ScheduleFactory.strategyFor(g)
            strategy.reset(g)
            g.sets = 1
            change(g)
            strategy.update(g)
            strategy.prepare(g)
            strategy.configure(g)
            for (match in g.matches) match.scores.add(OptionalScoreRecord().apply { index = 0 })
            t.competitions.add(g)
        }
        return Robolectric.buildActivity(Host::class.java).setup().get()
    }

    private fun Host.layout() {
        val root = window.decorView
        // Without an exact measure and layout, RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null. The 4000 px height fits all the rows
        // these tests read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1000, 4000)
    }

    private fun Host.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.flContent)

    private fun Host.row(list: RecyclerView, position: Int): View {
        layout()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens a screen of the competition as the tournament screen's row buttons do. */
    private fun Host.show(screen: Class<out Fragment>, tag: String, round: MatchRound? = null) {
        val arguments = Bundle()
        arguments.putString("tournamentId", g.tournamentId)
        arguments.putString("competitionId", g.id)
        // whichRound is put only when given, so screens without it use their own default round.
        if (round != null) arguments.putSerializable("whichRound", round)
        FragmentLauncher.replaceFragment(supportFragmentManager, screen, arguments, tag)
        idle()
    }

    /** The fixture tabs of the first (or second) round and their pager. */
    private fun Host.fixtures(round: MatchRound = MatchRound.FIRST): ViewPager {
        show(ExportTabsFragment::class.java, "fixtureTabs", round)
        // The pager creates its pages only after a layout pass and idling.
        layout()
        idle()
        return (screen() as ExportTabsFragment).requireView().findViewById(R.id.viewpager)
    }

    /** The page of a tab, shown and resumed. */
    private fun Host.page(pager: ViewPager, index: Int): Fragment {
        // Setting currentItem and laying out makes the pager create and resume that page's
        // fragment.
        pager.currentItem = index
        layout()
        idle()
        return (pager.adapter as TeamPagerAdapter).fragments[index]
    }

    /** The first match tab that matches, shown. */
    private fun Host.firstTab(pager: ViewPager, wanted: (MatchesFragment) -> Boolean): MatchesFragment {
        // Each candidate tab is shown while searching, then the match is shown again so it is the
        // current page.
        val index = (0 until pager.adapter!!.count).first { (page(pager, it) as? MatchesFragment)?.let(wanted) == true }
        return page(pager, index) as MatchesFragment
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Opens the result entry of a match row, types the set score and confirms. */
    private fun Host.enterResult(tab: MatchesFragment, position: Int, score1: String, score2: String) {
        row(tab.recyclerView, position).findViewById<View>(R.id.layout_result1).performClick()
        idle()
        val dialog = latestDialog()
        (dialog.findViewById<LinearLayout>(R.id.LayoutResult1).getChildAt(0) as EditText).setText(score1)
        (dialog.findViewById<LinearLayout>(R.id.LayoutResult2).getChildAt(0) as EditText).setText(score2)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun team(index: Int) = g.standings.first { it.teamId == index }!!

    @Test
    fun teamNames_continueSavesAndOpensTheNextTeam_finishOnlySaves() {
        val host = open("round_robin") { it.numberOfTeams = 4 }
        host.show(EditTeamsFragment::class.java, "teams")
        val teams = host.screen() as EditTeamsFragment
        host.row(teams.recyclerView!!, 0).findViewById<View>(R.id.editText_TeamName).performClick()
        idle()
        val first = latestDialog()
        first.findViewById<EditText>(R.id.dialog_editText).setText("Lions")
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val second = latestDialog()
        // Continue saves the name and opens the next team's dialog, numbered from 1, so team index
        // 1 reads Team 2.
        assertEquals(host.getString(R.string.team) + " 2", second.findViewById<TextInputLayout>(R.id.textInputLayout).hint.toString())
        second.findViewById<EditText>(R.id.dialog_editText).setText("Tigers")
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // Finish saves the second name, closes that dialog and opens no new one.
        assertTrue(latestDialog() === second && !second.isShowing)
        assertEquals("Lions", team(0).name)
        assertEquals("Tigers", team(1).name)
        // A rename is also written into the team's matches.
        assertTrue(g.matches.filter { it.team1id == 0 }.all { it.team1 == "Lions" })
    }

    @Test
    fun aRenamedTeamRefereesUnderItsNewName() {
        val host = open("round_robin") { it.numberOfTeams = 4 }
        // The match must not involve team 0, so that team 0 can referee it.
        val match = g.matches.first { it.team1id != 0 && it.team2id != 0 }!!
        // as the schedule stores a refereeing team
        realm!!.executeTransaction { match.referee = team(0).name }
        host.show(EditTeamsFragment::class.java, "teams")
        host.row((host.screen() as EditTeamsFragment).recyclerView!!, 0).findViewById<View>(R.id.editText_TeamName).performClick()
        idle()
        latestDialog().findViewById<EditText>(R.id.dialog_editText).setText("Everton")
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals("Everton", match.referee)
    }

    @Test
    fun fixtureTabs_theTableAndOneMatchListPerMatchDay() {
        val host = open("round_robin") { it.numberOfTeams = 4 }
        val pager = host.fixtures()
        assertEquals("Boys", host.findViewById<TextView>(R.id.textView_competition).text.toString())
        val adapter = pager.adapter as TeamPagerAdapter
        val day = host.getString(R.string.matchDay)
        // 4 teams give 3 match days; the table is the first tab.
        assertEquals(listOf(host.getString(R.string.table), "$day 1", "$day 2", "$day 3"), (0 until adapter.count).map { adapter.getPageTitle(it).toString() })
        assertTrue(host.page(pager, 0) is TeamsFragment)
        for (tab in 1..3) {
            val matches = host.page(pager, tab) as MatchesFragment
            val shown = (0 until matches.recyclerView.adapter!!.itemCount).map {
                host.row(matches.recyclerView, it).findViewById<TextView>(R.id.textView_team1).text.toString()
            }
            // Tab t lists the matches whose tab index is t - 1.
            assertEquals(g.matches.filter { it.tab == tab - 1 }.map { it.team1.toString() }.sorted(), shown.sorted())
        }
    }

    @Test
    fun aResultSavesBothScoresOrNone_aDrawCounts_andTheTableFollows() {
        val host = open("round_robin") { it.numberOfTeams = 4 }
        val tab = host.page(host.fixtures(), 1) as MatchesFragment
        val match = tab.matches!![0]!!
        host.enterResult(tab, 0, "2", "1")
        assertEquals(2, match.scores[0]!!.score1)
        assertEquals(1, match.scores[0]!!.score2)
        // A 2:1 win gives team1 3 points.
        assertEquals(3, team(match.team1id).points)

        // With one side blank, neither score is saved and the points go back to 0.
        host.enterResult(tab, 0, "3", "")
        assertNull(match.scores[0]!!.score1)
        assertNull(match.scores[0]!!.score2)
        assertEquals(0, team(match.team1id).points)

        // A 1:1 draw gives each team 1 point.
        host.enterResult(tab, 0, "1", "1")
        assertEquals(1, team(match.team1id).points)
        assertEquals(1, team(match.team2id).points)
    }

    @Test
    fun aKnockoutResultMovesTheWinnerOn() {
        val host = open("single_knock_out") { it.numberOfTeams = 4 }
        val pager = host.fixtures()
        val tab = host.firstTab(pager) { it.roundType == MatchRound.ELIMINATION && (it.matches?.size ?: 0) > 0 }
        val match = tab.matches!![0]!!
        val winner = match.team1!!
        val others = g.matches.filter { it.id != match.id }
        // Before the result, the future winner appears in no other match. After a 2:0 win it is
        // placed in a later one.
        assertTrue(others.none { it.team1 == winner || it.team2 == winner })
        host.enterResult(tab, 0, "2", "0")
        assertTrue(others.any { it.team1 == winner || it.team2 == winner })
    }

    @Test
    fun aMatchsDateAndTime_venueAndRefereeAreEdited() {
        val host = open("round_robin") { it.numberOfTeams = 4 }
        val tab = host.page(host.fixtures(), 1) as MatchesFragment
        val match = tab.matches!![0]!!
        // set with five fields leaves the seconds and milliseconds of the old date unchanged, as
        // the picker's edit does.
        val expected = Calendar.getInstance().apply {
            timeInMillis = match.date
            set(2026, Calendar.JUNE, 14, 15, 30)
        }.timeInMillis

        host.row(tab.recyclerView, 0).findViewById<View>(R.id.textView_date).performClick()
        idle()
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        date.updateDate(2026, Calendar.JUNE, 14)
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(15, 30)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(expected, match.date)

        for ((cell, text) in listOf(R.id.textView_venue to "Court 3", R.id.textView_referee to "Anna")) {
            host.row(tab.recyclerView, 0).findViewById<View>(cell).performClick()
            idle()
            val dialog = latestDialog()
            findEditText(dialog.window!!.decorView).setText(text)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        assertEquals("Court 3", match.venue)
        assertEquals("Anna", match.referee)
    }

    private fun findEditText(view: View): EditText {
        if (view is EditText) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) {
            // Children without an EditText throw, and runCatching turns that into null so the
            // search goes on with the next child.
            val found = runCatching { findEditText(view.getChildAt(i)) }.getOrNull()
            if (found != null) return found
        }
        throw NoSuchElementException("no EditText")
    }

    @Test
    fun theTableShowsTheRankedTeams_andExtraPointsAreGiven() {
        val host = open("round_robin") { it.numberOfTeams = 4 }
        val pager = host.fixtures()
        val match = (host.page(pager, 1) as MatchesFragment).matches!![0]!!
        host.enterResult(host.page(pager, 1) as MatchesFragment, 0, "2", "0")
        val table = host.page(pager, 0) as TeamsFragment
        val first = host.row(table.recyclerView!!, 0)
        assertEquals(host.getString(R.string.group) + " A", first.findViewById<TextView>(R.id.groupHeader).text.toString())
        assertEquals(match.team1, first.findViewById<TextView>(R.id.team).text.toString())
        assertEquals("3", first.findViewById<TextView>(R.id.points).text.toString())
        // Only the first row of a group shows the table header.
        assertEquals(View.GONE, host.row(table.recyclerView!!, 1).findViewById<View>(R.id.table_header).visibility)

        first.findViewById<View>(R.id.points).performClick()
        idle()
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.extra_points).setText("15")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(15, team(match.team1id).extraPoints)
        // Extra points are entered in tenths: 15 shows as 1.5 beside the 3 match points.
        assertEquals("3 + 1.5", host.row(table.recyclerView!!, 0).findViewById<TextView>(R.id.points).text.toString())
    }

    @Test
    fun extraPointsRankTheTeamAgain() {
        val host = open("round_robin") { it.numberOfTeams = 4 }
        val pager = host.fixtures()
        host.enterResult(host.page(pager, 1) as MatchesFragment, 0, "2", "0")
        val table = host.page(pager, 0) as TeamsFragment
        val last = host.row(table.recyclerView!!, 3)
        val name = last.findViewById<TextView>(R.id.team).text.toString()
        last.findViewById<View>(R.id.points).performClick()
        idle()
        latestDialog().findViewById<EditText>(R.id.extra_points).setText("50")
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val first = host.row(table.recyclerView!!, 0)
        // 50 tenths are 5 points. That puts the last team, with 0 + 5, above the winner's 3.
        assertEquals(name, first.findViewById<TextView>(R.id.team).text.toString())
        assertEquals("0 + 5", first.findViewById<TextView>(R.id.points).text.toString())
    }

    @Test
    fun activatingTheKnockoutStageFillsItFromTheGroupTables() {
        val host = open("group_knock_out")
        val pager = host.fixtures()
        val knockout = host.firstTab(pager) { it.roundType == MatchRound.ELIMINATION }
        val switch = knockout.requireView().findViewById<SwitchCompat>(R.id.activate)
        assertEquals(View.VISIBLE, switch.visibility)
        val groupTeams = g.standings.map { it.name }.toSet()
        switch.performClick()
        idle()
        assertTrue(g.eliminationActivated)
        // Activation fills the knockout matches with teams taken from the group tables.
        assertTrue(g.matches.filter { it.round == "ELIMINATION" }.any { it.team1 in groupTeams })
    }

    @Test
    fun activatingTheSecondStageFromItsTable() {
        val host = open("group_intermediate")
        val table = host.page(host.fixtures(MatchRound.SECOND), 0) as TeamsFragment
        val switch = table.requireView().findViewById<SwitchCompat>(R.id.activate)
        assertEquals(View.VISIBLE, switch.visibility)
        switch.performClick()
        idle()
        assertTrue(g.secondStageActivated)
    }

    @Test
    fun exportSendsTheMail_orSaysItCouldNot() {
        val host = open("round_robin") { it.numberOfTeams = 4 }
        host.fixtures()
        val tabs = host.screen() as ExportTabsFragment
        tabs.onOptionsItemSelected(RoboMenuItem(R.id.export))
        idle()
        var dialog = latestDialog()
        dialog.findViewById<View>(R.id.to_address).performClick()
        dialog.findViewById<EditText>(R.id.mail_address).setText("not-an-address")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertNotNull(dialog.findViewById<TextInputLayout>(R.id.textInputMail).error)
        dialog.findViewById<EditText>(R.id.mail_address).setText("coach@example.org")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(host.getString(R.string.the_mail_was_sent), ShadowToast.getTextOfLatestToast())
        // The last sent call starts with the address and the competition id.
        assertTrue(Functions.outbox.last().startsWith("coach@example.org " + g.id))

        // Without a Realm user the export call fails, and the screen says so.
        SessionManager.currentUser()!!.logOut()
        tabs.onOptionsItemSelected(RoboMenuItem(R.id.export))
        idle()
        dialog = latestDialog()
        dialog.findViewById<View>(R.id.to_address).performClick()
        dialog.findViewById<EditText>(R.id.mail_address).setText("coach@example.org")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(host.getString(R.string.email_could_not_be_sent), ShadowToast.getTextOfLatestToast())

        // The answer to an export sent just before leaving the screen finds no screen to tell.
        tabs.onExport("coach@example.org", false)
        // After back the tab screen is detached, so the answer to the export sent just before has
        // no context to show it in.
        host.onBackPressedDispatcher.onBackPressed()
        idle()
        assertNull(tabs.context)
    }
}
