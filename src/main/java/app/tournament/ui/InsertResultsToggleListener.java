/*
 * Each checkbox change on this listener makes one fetchFollowers call on the held
 * FollowersFragment; the button that changed is not read.
 */
package app.tournament.ui;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a checkbox change to fetchFollowers, passing the checked state with a
 * UserCanInsertResultsSetter.
 */
public final class InsertResultsToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final FollowersFragment followersFragment;

    public InsertResultsToggleListener(FollowersFragment followersFragment) {
        this.followersFragment = followersFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FollowersFragment followersFragment = this.followersFragment;
        Intrinsics.checkNotNullParameter(followersFragment, "this$0");
        // A fresh UserCanInsertResultsSetter is passed each time, with isChecked as it came, so
        // unchecking passes false.
        followersFragment.fetchFollowers(new UserCanInsertResultsSetter(), isChecked);
    }
}
