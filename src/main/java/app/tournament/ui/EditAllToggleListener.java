package app.tournament.ui;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the toggle's new state as a canEditAll update.
 */
public final class EditAllToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final FollowersFragment fragment;

    public EditAllToggleListener(FollowersFragment followersFragment) {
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
        // Uses the notifying fetch, like the edit-tournament and add-sport toggles.
        followersFragment.fetchFollowersAndNotify(new CanEditAllUpdate(), isChecked);
    }
}
