package app.tournament.ui;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the toggle's new state as a userCanChangeTeams update.
 */
public final class ChangeTeamsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final FollowersFragment fragment;

    public ChangeTeamsToggleListener(FollowersFragment followersFragment) {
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
        // Uses the plain fetch, without the notify step.
        followersFragment.fetchFollowers(new UserCanChangeTeamsUpdate(), isChecked);
    }
}
