package app.tournament.ui;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the toggle's new state to the followers fragment as an IsAddSport update.
 */
public final class AddSportToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final FollowersFragment fragment;

    public AddSportToggleListener(FollowersFragment followersFragment) {
        this.fragment = followersFragment;
    }

    /**
     * Android also calls this when the checked state is set from code, not only on a tap.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FollowersFragment followersFragment = this.fragment;
        // Throws a NullPointerException before any fetch when the fragment reference is null.
        Intrinsics.checkNotNullParameter(followersFragment, "this$0");
        // Uses the notifying fetch, unlike the change-settings and change-teams toggles.
        followersFragment.fetchFollowersAndNotify(new IsAddSportUpdate(), isChecked);
    }
}
