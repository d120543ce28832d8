/*
 * Runnable that only sets the main activity's backPressedOnce field back to false each time it
 * runs.
 */
package app.tournament.ui;

import com.ralvotia.android.ui.MainActivity;

public final class ResetFlagRunnable implements Runnable {
    public final MainActivity activity;

    public ResetFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.backPressedOnce = false;
    }

}
