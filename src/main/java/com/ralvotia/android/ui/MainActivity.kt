/*
 * Hosts the main screen: a fragment area, a toolbar menu, a banner ad and bottom navigation.
 * showFragment maps a screen name to a fragment class and replaces the content after clearing the
 * back stack, so each chosen screen becomes the root. The activity registers itself with
 * SessionManager's listeners in onCreate and removes itself in onDestroy; navigateToStart opens
 * StartActivity and finishes this one. Back presses use backPressedOnce together with a 2000 ms
 * delayed ResetFlagRunnable to ask for a second press before leaving.
 */
package com.ralvotia.android.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util.DialogUtils
import app.session.SessionManager
import app.tournament.ui.AboutFragment
import app.tournament.ui.MainNavigationListener
import app.tournament.ui.ManagerFragment
import app.tournament.ui.ProfileFragment
import app.tournament.ui.ResetFlagRunnable
import app.tournament.ui.SearchTournamentFragment
import app.util2.FragmentLauncher
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvotia.android.R
import app.session.SessionListener

@SuppressLint("InflateParams")
class MainActivity : AppCompatActivity(), SessionListener {

    override fun onSessionStarted() {}

    /**
     * Set by onBackPressed on a press with an empty back stack; while it is true, the next press
     * goes straight to the default back handling.
     */
    @JvmField var backPressedOnce: Boolean = false

    fun showFragment(fragmentName: String) {
        // A name outside the four cases leaves this null.
        var clazz: Class<out Fragment>? = null
        when (fragmentName) {
            "Manager" -> {
                clazz = ManagerFragment::class.java
            }
            "Subscribe" -> {
                clazz = SearchTournamentFragment::class.java
            }
            "About" -> {
                clazz = AboutFragment::class.java
            }
            "Account" -> {
                clazz = ProfileFragment::class.java
            }
        }
        (clazz?.newInstance() as Fragment)
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so after a switch the back
        // stack count is 0 and the next back press takes the exit prompt path.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        FragmentLauncher.replaceFragment(
            supportFragmentManager,
            clazz,
            null,
            null
        )
    }

    override fun navigateToStart() {
        val intent = Intent(this, StartActivity::class.java)
        startActivity(intent)
        finish()
    }


    /**
     * Example: with no entries, the first press sets the flag, shows the toast and posts
     * ResetFlagRunnable after 2000 ms; a second press while the flag is still set calls super.
     * With two entries, super pops one and the flag stays false.
     */
    override fun onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed()
            return
        }
        val backStackCount = supportFragmentManager.backStackEntryCount
        if (backStackCount == 0) {
            backPressedOnce = true
            DialogUtils.showToast(getString(R.string.press_again_to_exit), this)
            Handler(Looper.getMainLooper()).postDelayed(ResetFlagRunnable(this), 2000)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.app_name)
        setContentView(R.layout.activity_main)

        // Paired with the removal in onDestroy.
        SessionManager.getInstance().listeners.add(this)
        showFragment("Manager")

        val mAdView = findViewById<AdView>(R.id.adView)


        // Set your test devices
        val testDevices: List<String> = listOf("0FD0FA79BE9469B17DA594A3E075838C")

        val array: java.util.ArrayList<String> = arrayListOf()
        array.clear()
        array.addAll(testDevices)

        // The test device list is applied before the ad request at 110.
        val requestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(array).build()
        MobileAds.setRequestConfiguration(requestConfiguration)

        // Request an ad
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val navigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // handle bottom navigation switches
        navigation.setOnNavigationItemSelectedListener(MainNavigationListener(this))
    }

    override fun onDestroy() {
        // A closed main screen no longer answers a session's end; only the live one does.
        SessionManager.getInstance().listeners.remove(this)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Every path returns false, including after showing the About screen.
        when (id) {
            R.id.export -> {
                return false
            }
            R.id.about -> {
                showFragment("About")
            }
        }
        return false
    }
}
