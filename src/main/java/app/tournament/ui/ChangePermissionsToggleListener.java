/*
 * Binds a FollowersFragment to a checkbox so that each check or uncheck makes one
 * fetchFollowersAndNotify call; the CompoundButton argument is ignored.
 */
package app.tournament.ui;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a checkbox change to fetchFollowersAndNotify, passing the checked state with a
 * ChangePermissionsSetter.
 */
public final class ChangePermissionsToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final FollowersFragment followersFragment;

    public ChangePermissionsToggleListener(FollowersFragment followersFragment) {
        this.followersFragment = followersFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FollowersFragment followersFragment = this.followersFragment;
        Intrinsics.checkNotNullParameter(followersFragment, "this$0");
        // A new setter is built on every change, and isChecked passes through unchanged, so
        // unchecking sends false.
        followersFragment.fetchFollowersAndNotify(new ChangePermissionsSetter(), isChecked);
    }
}
