package app.tournament.ui;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvotia.android.ui.MainActivity;

/**
 * Holds the activity for bottom navigation events.
 */
public final class MainNavigationListener implements BottomNavigationView.b_2 {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

}
