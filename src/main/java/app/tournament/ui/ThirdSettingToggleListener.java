package app.tournament.ui;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the toggle's new state as a third-setting update.
 */
public final class ThirdSettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final FollowersFragment fragment;

    public ThirdSettingToggleListener(FollowersFragment followersFragment) {
        this.fragment = followersFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FollowersFragment followersFragment = this.fragment;
        Intrinsics.checkNotNullParameter(followersFragment, "this$0");
        // Uses the plain fetch, without the notify step.
        followersFragment.fetchFollowers(new ThirdSettingUpdate(), isChecked);
    }
}
