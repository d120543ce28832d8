package app.tournament.ui;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the toggle's new state as a fourth-setting update.
 */
public final class FourthSettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final FollowersFragment fragment;

    public FourthSettingToggleListener(FollowersFragment followersFragment) {
        this.fragment = followersFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FollowersFragment followersFragment = this.fragment;
        Intrinsics.checkNotNullParameter(followersFragment, "this$0");
        // Uses the notifying fetch, like the first and fifth toggles.
        followersFragment.fetchFollowersAndNotify(new FourthSettingUpdate(), isChecked);
    }
}
