package com.ralvotia.android.ui

import android.os.Looper
import androidx.fragment.app.Fragment
import app.session.SessionManager
import app.session.signInAsTheAppDoes
import app.tournament.ui.AboutFragment
import app.tournament.ui.ManagerFragment
import app.tournament.ui.ProfileFragment
import app.tournament.ui.SearchTournamentFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvotia.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Runs what is posted to the main looper, so tab switches and session changes take effect
     * before the asserts.
     */
    private fun idle() = ShadowLooper.idleMainLooper()

    /** Signs in as the start screen does and opens the main screen. */
    private fun main(): MainActivity {
        signInAsTheAppDoes()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    private fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.flContent)

    @Test
    fun theBottomTabsAndTheAboutItemOpenTheirScreens() {
        val main = main()
        assertTrue(main.screen() is ManagerFragment)
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Setting the selected id fires the same listener a tap would; the screen changes only
        // after idle().
        tabs.selectedItemId = R.id.navigation_subscribe
        idle()
        assertTrue(main.screen() is SearchTournamentFragment)
        tabs.selectedItemId = R.id.navigation_account
        idle()
        assertTrue(main.screen() is ProfileFragment)
        tabs.selectedItemId = R.id.navigation_manager
        idle()
        assertTrue(main.screen() is ManagerFragment)

        // The handler is called with a fake item, so no options menu has to be inflated.
        main.onOptionsItemSelected(RoboMenuItem(R.id.about))
        idle()
        assertTrue(main.screen() is AboutFragment)
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val main = main()
        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals(main.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast())
        // 2100 ms is past the two-second window, so the next back press counts as a first press
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        main.onBackPressed()
        assertFalse(main.isFinishing)
        // This press is the second within the window, so the activity finishes.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theEndOfTheSessionReturnsToTheStartScreen() {
        val main = main()
        // The session's end alone, with no tap, must send the screen back to the start screen.
        SessionManager.logoutRealmOnly()
        idle()
        assertEquals(StartActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun aSessionsEndReachesOnlyTheLiveMainScreen() {
        // Two older main screens follow: one whose session already ended and one that is
        // destroyed. Neither may react to the later session end.
        main()
        runBlocking { SessionManager.logoutSyncUser() } // the Account tab's log out
        main()
        SessionManager.logoutRealmOnly()
        idle()
        signInAsTheAppDoes()
        Robolectric.buildActivity(MainActivity::class.java).setup().destroy() // left with back twice, or rotated
        // the started activities are the app's, whichever screen asks
        val started = shadowOf(main())
        // Drops every start recorded so far, so only the ones caused by the logout below are
        // counted.
        while (started.nextStartedActivity != null) continue
        SessionManager.logoutRealmOnly()
        idle()
        assertEquals(StartActivity::class.java.name, started.nextStartedActivity.component!!.className)
        // Exactly one start screen is opened, by the live main screen only.
        assertNull(started.nextStartedActivity)
    }
}
