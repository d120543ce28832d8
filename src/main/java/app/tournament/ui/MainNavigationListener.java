/*
 * Maps the bottom navigation items to screens of the main activity, showing the fragment tagged
 * Manager, Subscribe or Account.
 */
package app.tournament.ui;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvotia.android.R;
import com.ralvotia.android.ui.MainActivity;

public final class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    /** The bottom items open their tab's screen. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.navigation_manager) {
            activity.showFragment("Manager");
        } else if (id == R.id.navigation_subscribe) {
            activity.showFragment("Subscribe");
        } else if (id == R.id.navigation_account) {
            activity.showFragment("Account");
        } else {
            // Returning false for any other item tells the navigation view not to mark it as
            // selected, while returning true selects the tapped item.
            return false;
        }
        return true;
    }

}
