/*
 * Passes -1 to the settings screen's onItemSelected when the view is clicked, instead of a real
 * item position.
 */
package app.tournament.ui;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public ResetClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.onItemSelected(-1);
    }

}
