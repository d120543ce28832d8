package app.tournament.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.model3.MatchRound
import app.model.GameRecord
import app.model.Organization
import app.model.SettingsRecord
import app.session.ScheduleFactory
import app.session.SessionManager
import app.session.signInAsTheAppDoes
import app.sync.IdHelper
import app.tournament.fields.SecondLegSetting
import app.tournament.fields.TeamCountSetting
import app.util2.FragmentLauncher
import com.google.android.material.textfield.TextInputLayout
import com.ralvotia.android.R
import com.ralvotia.android.ui.MainActivity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.util.UUID

/** The tournament screen and the competition settings, driven through their buttons. */
@RunWith(RobolectricTestRunner::class)
class TournamentScreenTest {

    private fun idle() = ShadowLooper.idleMainLooper()

    private fun signIn(): String = signInAsTheAppDoes()

    /** A tournament in its own realm with one competition per name; returns its id. */
    private fun tournament(ownerId: String, vararg competitions: String, published: Boolean = false): String {
        val id = UUID.randomUUID().toString()
        write(id) { r ->
            val t = r.createObject(Organization::class.java, id)
            t.tournamentString = "Cup"
            t.ownerId = ownerId
            // One day ahead: 24 × 60 × 60 × 1000 = 86 400 000 ms. The visible-switch test expects
            // this to show as checked.
            if (published) t.activeTimeStamp = System.currentTimeMillis() + 86_400_000L
            for (name in competitions) {
                val g = r.createObject(GameRecord::class.java, UUID.randomUUID().toString())
                g.competitionName = name
                g.tournamentId = id
                g.active = true
                t.competitions.add(g)
            }
        }
        return id
    }

    /** Runs the change in a write transaction on the tournament's realm. */
    private fun write(tournamentId: String, change: (Realm) -> Unit) {
        val realm = Realm.getInstance(IdHelper.configFor(tournamentId))
        realm.executeTransaction { change(it) }
        realm.close()
    }

    /** A round robin of four teams, set up as a rebuild does, in the tournament's realm. */
    private fun roundRobin(tournamentId: String): String = competition(tournamentId, "round_robin", 4)

    /** A competition of the given format as the add button writes it, set up as a rebuild does. */
    private fun competition(tournamentId: String, type: String, teams: Int? = null): String {
        // Filled inside the transaction, since write takes a lambda that returns nothing.
        var id = ""
        write(tournamentId) { r ->
            id = createCompetition(r, tournamentId)!!
            val g = r.where(GameRecord::class.java).equalTo("_id", id).findFirst()!!
            g.type = type
            val strategy = ScheduleFactory.strategyFor(g)
            strategy.reset(g)
            // The count goes in after reset and before update, prepare and configure, so those
            // later steps work from the given count.
            teams?.let { g.numberOfTeams = it }
            strategy.update(g)
            strategy.prepare(g)
            strategy.configure(g)
        }
        return id
    }

    /** Opens the wizard of the tournament's first competition at the given row, from the overview. */
    private fun MainActivity.wizardAt(row: Int): SettingOptionsFragment {
        row(0).findViewById<View>(R.id.changeSettings).performClick()
        idle()
        findViewById<RecyclerView>(R.id.recyclerView_settings).itemAt(row).performClick()
        idle()
        return screen() as SettingOptionsFragment
    }

    /** Signs in and opens the wizard, at the row, of a new competition of the format in a tournament of mine. */
    private fun myWizard(row: Int, type: String = "round_robin"): Triple<String, MainActivity, SettingOptionsFragment> {
        val id = tournament(signIn())
        // Only a round robin gets four teams; other formats keep what reset leaves them.
        competition(id, type, if (type == "round_robin") 4 else null)
        val host = open(id)
        // Rows are positions in the overview. For a round robin, 1 is the team count, 2 second
        // leg, 4 points, 5 ranking order, 6 venues, 7 time slots and 8 play time. For a group
        // knock-out, 2 is the group count, 4 teams in finals and 6 sets. Reordering the settings
        // breaks these tests.
        return Triple(id, host, host.wizardAt(row))
    }

    /** The main screen, with the tournament screen opened in its container as the manager opens it. */
    private fun open(tournamentId: String): MainActivity {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val args = Bundle().apply { putString("tournamentId", tournamentId) }
        FragmentLauncher.replaceFragment(host.supportFragmentManager, TournamentFragment::class.java, args, "tournament")
        idle()
        return host
    }

    private fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.flContent)

    private fun MainActivity.row(position: Int): View = findViewById<RecyclerView>(R.id.recyclerView).itemAt(position)

    /** The list's row at the position, laid out as on a screen. */
    private fun RecyclerView.itemAt(position: Int): View {
        // A holder exists only for a laid-out position, so the list gets a fixed 1000 × 4000 px
        // size first. The !! throws for a position outside that height.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun competitions(tournamentId: String): List<GameRecord> {
        val realm = Realm.getInstance(IdHelper.configFor(tournamentId))
        // Each call queries anew, so an assertion sees every write made since the previous call.
        return realm.where(GameRecord::class.java).findAll().toList().also { realm.close() }
    }

    @Test
    fun theHeaderShowsTheButtonsOfTheUsersRightsAndTheListIsLive() {
        val me = signIn()
        val own = open(tournament(me, "Boys", "Girls"))
        assertEquals("Cup", own.findViewById<TextView>(R.id.textView_header).text.toString())
        assertEquals(View.VISIBLE, own.findViewById<View>(R.id.imageButton_delete).visibility)
        assertEquals(View.VISIBLE, own.findViewById<View>(R.id.button_addCompetition).visibility)
        assertEquals(View.GONE, own.findViewById<View>(R.id.imageButton_unsubscribe).visibility)
        assertEquals("Boys", own.row(0).findViewById<TextView>(R.id.textView_sport).text.toString())

        val id = tournament("someone else", "Boys")
        val followed = open(id)
        assertEquals(View.GONE, followed.findViewById<View>(R.id.imageButton_delete).visibility)
        assertEquals(View.GONE, followed.findViewById<View>(R.id.button_addCompetition).visibility)
        // A tournament owned by someone else hides delete and add, and shows unsubscribe instead.
        assertEquals(View.VISIBLE, followed.findViewById<View>(R.id.imageButton_unsubscribe).visibility)

        // A competition renamed in the realm shows its new name.
        write(id) { it.where(GameRecord::class.java).findFirst()!!.competitionName = "Men" }
        // Only an idle passes between the write and the new name showing, so the list follows the
        // realm.
        idle()
        assertEquals("Men", followed.row(0).findViewById<TextView>(R.id.textView_sport).text.toString())
    }

    @Test
    fun aFollowersRightsOnACompetitionShowTheButtonsOfThoseRights() {
        val me = signIn()
        val id = tournament("someone else", "Boys")
        write(id) { r ->
            val rights = SettingsRecord().apply { userId = me; userCanChangeTeams = true; userCanInsertResults = true }
            // Rights on the competition for my user cover teams and results only.
            r.where(GameRecord::class.java).findFirst()!!.settings.add(rights)
        }
        val row = open(id).row(0)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.manageTeams).visibility)
        // Those rights show the teams button but not settings, permissions or deletion.
        assertEquals(View.GONE, row.findViewById<View>(R.id.changeSettings).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.setPermission).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.button_deleteSport).visibility)
    }

    @Test
    fun addingACompetitionWritesItsDefaultsAndOpensTheFormatStep() {
        val me = signIn()
        val id = tournament(me)
        val host = open(id)
        host.findViewById<View>(R.id.button_addCompetition).performClick()
        idle()
        val created = competitions(id).single()
        assertEquals("group_knock_out", created.type)
        assertEquals(16, created.numberOfTeams)
        // Index 1 holds the points for a draw, as the points-editor test writes it.
        assertEquals(listOf(3, 1, 0), created.points.toList())
        val wizard = host.screen() as SettingOptionsFragment
        // Position -1 is the format step, before the first setting.
        assertEquals(-1, wizard.position)
        assertEquals(host.getString(R.string.choose_format), host.findViewById<TextView>(R.id.textView_header).text.toString())
        assertEquals(View.GONE, host.findViewById<View>(R.id.button_save).visibility)
        val names = listOf(R.string.round_robin, R.string.single_knock_out, R.string.double_knock_out, R.string.group_knock_out,
            R.string.group_intermediate, R.string.group_group_finals, R.string.multi_sport).map { host.getString(it) }
        val shown = (0 until 7).map { host.row(it).findViewById<TextView>(R.id.textView).text.toString() }
        // Compared sorted, so only the set of formats is pinned, not their order.
        assertEquals(names.sorted(), shown.sorted())
    }

    @Test
    fun leavingWhileTheAddedCompetitionIsCreatedStaysLeft() {
        val id = tournament(signIn())
        val host = open(id)
        // The thread's handler gets what would crash the app.
        var crash: Throwable? = null
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crash = e }
        host.findViewById<View>(R.id.button_addCompetition).performClick()
        // Back is clicked with no idle after add, so it runs before anything the add button posted
        // to the main looper.
        host.findViewById<View>(R.id.button_back).performClick()
        idle()
        // Restored before the assertions, so a failed assertion still leaves the thread's own
        // handler in place.
        thread.uncaughtExceptionHandler = handler
        assertNull(crash)
        // The competition is still written once, though the wizard never opens.
        assertEquals(1, competitions(id).size)
        assertTrue(host.screen() !is SettingOptionsFragment)
    }

    @Test
    fun theVisibleSwitchPublishesOrHidesACompetition() {
        val me = signIn()
        val id = tournament(me, "Boys", published = true)
        val host = open(id)
        val switch = host.row(0).findViewById<SwitchCompat>(R.id.switch_visible)
        assertTrue(switch.isChecked)
        switch.performClick()
        idle()
        // Clicking the checked switch stores the competition as inactive.
        assertEquals(false, competitions(id).single().active)
    }

    @Test
    fun deletingACompetitionAsksFirst() {
        val me = signIn()
        val id = tournament(me, "Boys")
        val host = open(id)
        host.row(0).findViewById<View>(R.id.button_deleteSport).performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals(host.getString(R.string.delete_sport_question), dialog.findViewById<TextView>(R.id.warning_text).text.toString())
        // Still one competition while the dialog shows; only the positive button deletes.
        assertEquals(1, competitions(id).size)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(0, competitions(id).size)
    }

    @Test
    fun theSettingsOverviewOpensTheWizardAtTheChosenRow() {
        val me = signIn()
        val id = tournament(me, "Boys")
        val host = open(id)
        host.row(0).findViewById<View>(R.id.changeSettings).performClick()
        idle()
        val overview = host.screen() as SettingsFragment
        assertEquals("Boys", host.findViewById<TextView>(R.id.textView_header).text.toString())
        val firstTitle = overview.headerHolder!!.settingItems!![0].getTitle()
        host.findViewById<RecyclerView>(R.id.recyclerView_settings).itemAt(0).performClick()
        idle()
        val wizard = host.screen() as SettingOptionsFragment
        assertEquals(0, wizard.position)
        assertEquals(firstTitle, host.findViewById<TextView>(R.id.textView_header).text.toString())
        // An empty error text counts as no error on opening.
        assertNull(wizard.binding!!.errorText!!.text.toString().ifEmpty { null })
    }

    @Test
    fun choosingAFormatStoresItAndMovesToItsFirstSetting() {
        val me = signIn()
        val id = tournament(me)
        val host = open(id)
        host.findViewById<View>(R.id.button_addCompetition).performClick()
        idle()
        // The row is found by its step's key, so the test follows whatever order the steps are
        // built in.
        val roundRobin = app.util2.FragmentLauncher().buildSteps().indexOfFirst { it.stageKey() == "round_robin" }
        host.row(roundRobin).findViewById<View>(R.id.textView).performClick()
        idle()
        assertEquals("round_robin", competitions(id).single().type)
        assertEquals(0, (host.screen() as SettingOptionsFragment).position)
    }

    @Test
    fun leavingAfterAMajorChangeWarnsAndProceedingRebuildsTheTeams() {
        val (id, host) = myWizard(1)
        host.findViewById<TextView>(R.id.textInputEditText).text = "6"
        host.findViewById<View>(R.id.button_back).performClick()
        idle()
        val warning = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals(host.getString(R.string.major_settings_warning), warning.findViewById<TextView>(R.id.warning_text).text.toString())
        // Still four teams while the warning shows; nothing is rebuilt before the answer.
        assertEquals(4, competitions(id).single().standings.size)
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Proceeding rebuilds the standings for the six teams typed.
        assertEquals(6, competitions(id).single().standings.size)
    }

    @Test
    fun theMajorChangeWarningIsShownAgainAfterARotation() {
        val (_, host) = myWizard(1)
        host.findViewById<TextView>(R.id.textInputEditText).text = "6"
        host.findViewById<View>(R.id.button_back).performClick()
        idle()
        // recreate() rebuilds the activity as a rotation does, and the warning must be showing
        // again afterwards.
        host.recreate()
        idle()
        assertTrue(ShadowAlertDialog.getLatestDialog()!!.isShowing)
    }

    @Test
    fun cancellingTheMajorChangeWarningRestoresTheFormerSettings() {
        val (id, host) = myWizard(1)
        host.findViewById<TextView>(R.id.textInputEditText).text = "6"
        idle()
        // The typed count is written at once, which is what cancelling has to undo.
        assertEquals(6, competitions(id).single().numberOfTeams)
        host.findViewById<View>(R.id.button_back).performClick()
        idle()
        val warning = ShadowAlertDialog.getLatestDialog() as AlertDialog
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        val restored = competitions(id).single()
        // Both the count and the standings go back to four.
        assertEquals(4, restored.numberOfTeams)
        assertEquals(4, restored.standings.size)
    }

    @Test
    fun theSaveButtonStepsThroughTheSettingsAndLeavesAfterTheLast() {
        val (id, host, wizard) = myWizard(0)
        // With n steps, clicks 1 to n−1 move to positions 1 to n−1 and the nth click leaves. For
        // example, five steps take four moves and one leaving click.
        val steps = ScheduleFactory.strategyFor(competitions(id).single()).groupPlans().size
        for (next in 1 until steps) {
            host.findViewById<View>(R.id.button_save).performClick()
            idle()
            assertEquals(next, wizard.position)
            assertEquals(wizard.selectedItem!!.getTitle(), host.findViewById<TextView>(R.id.textView_header).text.toString())
        }
        host.findViewById<View>(R.id.button_save).performClick()
        idle()
        assertTrue(host.screen() is SettingsFragment)
    }

    @Test
    fun aMinorChangeIsSavedWithoutWarningAndKeepsTheTeams() {
        val me = signIn()
        val id = tournament(me)
        roundRobin(id)
        // A team name set before the change must survive, showing that a minor change does not
        // rebuild the teams.
        write(id) { it.where(GameRecord::class.java).findFirst()!!.standings[0]!!.name = "Lions" }
        val host = open(id)
        host.wizardAt(8)
        host.findViewById<TextView>(R.id.textInputEditText).text = "30"
        host.findViewById<View>(R.id.button_back).performClick()
        idle()
        // Only a showing dialog counts, since the latest dialog may be one already dismissed.
        assertNull(ShadowAlertDialog.getLatestDialog()?.takeIf { it.isShowing })
        val saved = competitions(id).single()
        assertEquals(30, saved.playTime)
        assertEquals("Lions", saved.standings[0]!!.name)
    }

    @Test
    fun thePermissionButtonsOpenTheFollowersOfTheTournamentAndOfACompetition() {
        val me = signIn()
        val id = tournament(me, "Boys")
        val competitionId = competitions(id).single().id
        val host = open(id)
        host.row(0).findViewById<View>(R.id.setPermission).performClick()
        idle()
        assertTrue(host.screen() is FollowersFragment)
        assertEquals(competitionId, host.screen()!!.requireArguments().getString("competitionId"))

        val again = open(id)
        again.findViewById<View>(R.id.imageButton_permissions).performClick()
        idle()
        assertTrue(again.screen() is FollowersFragment)
        // The header button passes the tournament's id, while the row button above passes the
        // competition's.
        assertEquals(id, again.screen()!!.requireArguments().getString("tournamentId"))
    }

    @Test
    fun theRowsCellsOpenItsTeamsAndTheFixturesOfEachRoundAndBackLeaves() {
        val me = signIn()
        val id = tournament(me)
        val competitionId = roundRobin(id)
        val cells = listOf(
            Triple(R.id.manageTeams, EditTeamsFragment::class.java, null),
            Triple(R.id.constraint_firstSchedule, ExportTabsFragment::class.java, MatchRound.FIRST),
            Triple(R.id.constraint_secondSchedule, ExportTabsFragment::class.java, MatchRound.SECOND),
        )
        // A fresh screen for each cell, so every click starts from the tournament screen.
        for ((cell, screen, round) in cells) {
            val host = open(id)
            host.row(0).findViewById<View>(cell).performClick()
            idle()
            assertTrue(screen.isInstance(host.screen()))
            assertEquals(competitionId, host.screen()!!.requireArguments().getString("competitionId"))
            // The teams screen gets no round, so its "whichRound" must read null.
            assertEquals(round, host.screen()!!.requireArguments().getSerializable("whichRound"))
        }

        val host = open(id)
        host.findViewById<View>(R.id.button_back).performClick()
        idle()
        // Back from the tournament screen leaves it.
        assertTrue(host.screen() !is TournamentFragment)
    }

    @Test
    fun aTeamCountBelowTheFormatsMinimumShowsItsErrorAndIsNotSaved() {
        val (id, host) = myWizard(1)
        host.findViewById<TextView>(R.id.textInputEditText).text = "1"
        idle()
        // One team is below the round robin's minimum, so the error shows and the stored count
        // stays four.
        assertEquals(host.getString(R.string.minimal_number_four), host.findViewById<TextView>(R.id.textView_error).text.toString())
        assertEquals(4, competitions(id).single().numberOfTeams)
    }

    @Test
    fun theSecondLegSwitchIsWrittenToTheCompetition() {
        val (id, host) = myWizard(2)
        host.findViewById<SwitchCompat>(R.id.switch_boolean).isChecked = true
        idle()
        assertTrue(competitions(id).single().isSecondLeg)
    }

    @Test
    fun theVenuesEditorAddsAVenue() {
        val (id, host) = myWizard(6)
        val venues = competitions(id).single().venues.size
        host.findViewById<View>(R.id.add_venue).performClick()
        idle()
        assertEquals(venues + 1, competitions(id).single().venues.size)
    }

    @Test
    fun thePointsEditorWritesThePointsForADraw() {
        val (id, host) = myWizard(4)
        host.findViewById<TextView>(R.id.pointsPer_draw).text = "2"
        idle()
        assertEquals(2, competitions(id).single().points[1])
    }

    @Test
    fun theRankingOrderSpinnerWritesTheTieBreaker() {
        val (id, host) = myWizard(5)
        val spinner = host.findViewById<android.widget.Spinner>(R.id.spinner_selectRankingOrder)
        spinner.setSelection(1)
        idle()
        // Position 1 is goal difference and 0 is head to head; setting both shows the spinner
        // writes in either direction.
        assertEquals("GOAL_DIFFERENCE", competitions(id).single().rankingBasedOn)
        spinner.setSelection(0)
        idle()
        assertEquals("HEAD_TO_HEAD", competitions(id).single().rankingBasedOn)
    }

    @Test
    fun theRankingOrderStepShowsAndKeepsTheStoredChoice() {
        val id = tournament(signIn())
        roundRobin(id)
        write(id) { it.where(GameRecord::class.java).findFirst()!!.rankingBasedOn = "GOAL_DIFFERENCE" }
        val host = open(id)
        host.wizardAt(5)
        idle()
        // The stored choice selects position 1, and opening the step does not overwrite it.
        assertEquals(1, host.findViewById<android.widget.Spinner>(R.id.spinner_selectRankingOrder).selectedItemPosition)
        assertEquals("GOAL_DIFFERENCE", competitions(id).single().rankingBasedOn)
    }

    @Test
    fun theIntermediateRoundWizardAsksForTheTeamCountSecond() {
        val (_, host) = myWizard(1, "group_intermediate")
        // In this format's overview, row 1 is the team count step.
        assertEquals(TeamCountSetting().getTitle(), host.findViewById<TextView>(R.id.textView_header).text.toString())
    }

    @Test
    fun theOverviewsSecondLegSwitchWarnsAndCancelRestoresOrProceedRebuildsAsInTheWizard() {
        val id = tournament(signIn())
        roundRobin(id)
        // Four teams meeting once each make 4 × 3 / 2 = 6 matches. With a second leg every pair
        // meets twice, giving 12.
        assertEquals(6, competitions(id).single().matches.size)
        val host = open(id)
        host.row(0).findViewById<View>(R.id.changeSettings).performClick()
        idle()
        val row = (host.screen() as SettingsFragment).headerHolder!!.settingItems!!.indexOfFirst { it is SecondLegSetting }
        fun switchAndAnswer(button: Int) {
            host.findViewById<RecyclerView>(R.id.recyclerView_settings).itemAt(row).findViewById<SwitchCompat>(R.id.switch_setting).performClick()
            idle()
            val warning = ShadowAlertDialog.getLatestDialog() as AlertDialog
            assertEquals(host.getString(R.string.major_settings_warning), warning.findViewById<TextView>(R.id.warning_text).text.toString())
            warning.getButton(button).performClick()
            idle()
        }
        switchAndAnswer(DialogInterface.BUTTON_NEGATIVE)
        // Cancelling leaves the switch off and the schedule at six matches.
        assertEquals(false, competitions(id).single().isSecondLeg)
        assertEquals(6, competitions(id).single().matches.size)
        switchAndAnswer(DialogInterface.BUTTON_POSITIVE)
        assertTrue(competitions(id).single().isSecondLeg)
        assertEquals(12, competitions(id).single().matches.size)
    }

    @Test
    fun scrollingTheOverviewChangesNoSwitchSetting() {
        val id = tournament(signIn())
        competition(id, "group_knock_out")
        write(id) { it.where(GameRecord::class.java).findFirst()!!.isSecondLeg = true }
        val host = open(id)
        host.row(0).findViewById<View>(R.id.changeSettings).performClick()
        idle()
        // Eight rows high: scrolling down binds the second leg's holder to the referees' row.
        val list = host.findViewById<RecyclerView>(R.id.recyclerView_settings)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(740, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 740)
        // Fifteen scrolls by a row's height recycle and rebind the holders, and the stored second
        // leg must stay true through that.
        repeat(15) { list.scrollBy(0, list.getChildAt(0).height) }
        idle()
        assertTrue(competitions(id).single().isSecondLeg)
    }

    @Test
    fun theTimeSlotsEditorAddsASlot() {
        val (id, host) = myWizard(7)
        // Opening the editor gives an empty competition its first slot.
        val slots = competitions(id).single().startTimes.size
        assertTrue(slots >= 1)
        host.findViewById<View>(R.id.add_venue).performClick()
        idle()
        val saved = competitions(id).single()
        assertEquals(slots + 1, saved.startTimes.size)
        // Start and end times stay paired, one of each per slot.
        assertEquals(saved.startTimes.size, saved.endTimes.size)
    }

    @Test
    fun theGroupCountEditorChecksTheCountAgainstTheTeams() {
        val (id, host) = myWizard(2, "group_knock_out")
        host.findViewById<TextView>(R.id.textInputEditText).text = "9"
        idle()
        assertEquals(host.getString(R.string.number_of_groups_too_many), host.findViewById<TextView>(R.id.textView_error).text.toString())
        // Nine groups are refused and the stored count stays four; two is then accepted.
        assertEquals(4, competitions(id).single().numberOfGroups[0])
        host.findViewById<TextView>(R.id.textInputEditText).text = "2"
        idle()
        assertEquals(2, competitions(id).single().numberOfGroups[0])
    }

    @Test
    fun theSetsEditorTakesOnlyAPositiveCount() {
        val (id, host) = myWizard(6, "group_knock_out")
        host.findViewById<TextView>(R.id.textInputEditText).text = "0"
        idle()
        // Zero sets are refused with a message; three is then stored.
        assertEquals(host.getString(R.string.please_enter), host.findViewById<TextView>(R.id.textView_error).text.toString())
        host.findViewById<TextView>(R.id.textInputEditText).text = "3"
        idle()
        assertEquals(3, competitions(id).single().sets)
    }

    @Test
    fun theTeamsInFinalsEditorChecksTheCountAndEditsAddedRows() {
        val (id, host, wizard) = myWizard(4, "group_knock_out")
        host.findViewById<TextView>(R.id.editText_teamsInFinals).text = "3"
        idle()
        // Three teams in the finals are refused as not a power of two; four is stored in slot 0.
        assertEquals(host.getString(R.string.teams_knockout_power_of_two), host.findViewById<TextView>(R.id.textView_error).text.toString())
        host.findViewById<TextView>(R.id.editText_teamsInFinals).text = "4"
        idle()
        assertEquals(4, competitions(id).single().teamsInFinals[0])

        repeat(2) { host.findViewById<View>(R.id.add_matches).performClick(); idle() }
        // Each added row appends a zero slot, so [4] becomes [4, 0, 0].
        assertEquals(listOf(4, 0, 0), competitions(id).single().teamsInFinals.toList())
        // The tapped first row is edited, not the last row bound.
        val rows = host.findViewById<RecyclerView>(R.id.recyclerView)
        rows.itemAt(0).findViewById<View>(R.id.textView).performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextView>(R.id.dialog_editText).text = "2"
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The first list row edits slot 1, since slot 0 holds the count: [4, 0, 0] becomes [4, 2,
        // 0].
        assertEquals(listOf(4, 2, 0), competitions(id).single().teamsInFinals.toList())

        // A swipe removes the row again; the count in slot 0 stays.
        (wizard.adapter as app.ui.finals.TeamsInFinalsFragment).swipeCallback.onSwiped(rows.getChildViewHolder(rows.itemAt(0)), ItemTouchHelper.LEFT)
        idle()
        // Swiping the first row removes slot 1: [4, 2, 0] becomes [4, 0].
        assertEquals(listOf(4, 0), competitions(id).single().teamsInFinals.toList())
    }

    @Test
    fun theMultiSportEditorAddsASportRenamesItAndSetsItsRounds() {
        val (id, host, wizard) = myWizard(1, "multi_sport")
        fun sports() = ScheduleFactory.getSports(competitions(id).single())
        val before = sports().size
        host.findViewById<View>(R.id.add_sport).performClick()
        idle()
        assertEquals(before + 1, sports().size)
        val rows = host.findViewById<RecyclerView>(R.id.recyclerView_multi_sport)
        // Looked up anew each time, since rebinding may give the row a different view.
        fun added() = rows.itemAt(before)
        added().findViewById<View>(R.id.textView_game).performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        // A score too large for a number is refused with a message, and the dialog stays open.
        val score = dialog.findViewById<TextView>(R.id.editText_score_5)
        val points = score.text.toString()
        // Eleven digits lie above the largest Java int, 2 147 483 647.
        score.text = "99999999999"
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Checked with no idle in between, because the refusal happens inside the click and the
        // dialog never closes.
        assertTrue(dialog.isShowing)
        assertEquals(host.getString(R.string.please_enter), dialog.findViewById<TextInputLayout>(R.id.textInputLayout_venue).error.toString())
        // The former score goes back, so the second confirmation passes and only the name changes.
        score.text = points
        dialog.findViewById<TextView>(R.id.editText_multisport).text = "Chess"
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Chess", sports()[before]!!.name)

        // The round check boxes write the sport's first and second round flags.
        val sport = { sports()[before]!! }
        val first = sport().isFirstRound
        val second = sport().isSecondRound
        added().findViewById<View>(R.id.checkBox_firstRound).performClick()
        idle()
        added().findViewById<View>(R.id.checkBox_secondRound).performClick()
        idle()
        // Compared with the flags before the clicks, so the test holds whatever a new sport starts
        // with.
        assertEquals(!first, sport().isFirstRound)
        assertEquals(!second, sport().isSecondRound)

        // A swipe deletes the sport.
        val swiped = rows.getChildViewHolder(added())
        (wizard.adapter as app.ui.finals.SportField).swipeCallback.onSwiped(swiped, ItemTouchHelper.LEFT)
        idle()
        // The count returns to what it was before the sport was added.
        assertEquals(before, sports().size)
    }
}
