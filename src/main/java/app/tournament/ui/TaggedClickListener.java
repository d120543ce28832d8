/*
 * Click handler whose kind decides what the target is and what happens. SETTINGS pops the settings
 * screen off its parent back stack. TEAM passes the row's adapter position from a follower-name
 * view holder to its listener. Any other kind dismisses an alert dialog.
 */
package app.tournament.ui;

import android.view.View;

import app.tournament.adapter.FollowerNameAdapter.FollowerNameViewHolder;

public final class TaggedClickListener implements View.OnClickListener {

    /**
     * Selects which kind of object {@link #target} is.
     */
    public final int kind;

    public final Object target;

    public TaggedClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {

        switch (this.kind) {
            case TEAM: {
                FollowerNameViewHolder viewHolder = (FollowerNameViewHolder) this.target;
                viewHolder.listener.onPositionChanged(viewHolder.getAdapterPosition());
                return;
            }

            // The default branch sits between the cases but is only reached for kinds other than 0
            // and 1, so its place in the switch changes nothing.
            default: {
                android.app.AlertDialog dialog = (android.app.AlertDialog) this.target;
                dialog.dismiss();
                return;
            }

            case SETTINGS: {
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                settingsFragment.getParentFragmentManager().popBackStack();
                return;
            }
        }

    }

    private static final int SETTINGS = 0;
    private static final int TEAM = 1;

}
