/*
 * Forwards each checkbox change to fetchFollowers on the held FollowersFragment, along with a new
 * PermissionSetterRef and the checked state.
 */
package app.tournament.ui;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class UserPermissionsToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final FollowersFragment followersFragment;

    public UserPermissionsToggleListener(FollowersFragment followersFragment) {
        this.followersFragment = followersFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FollowersFragment followersFragment = this.followersFragment;
        Intrinsics.checkNotNullParameter(followersFragment, "this$0");
        // isChecked goes through unchanged, and the CompoundButton is not read.
        followersFragment.fetchFollowers(new PermissionSetterRef(), isChecked);
    }
}
