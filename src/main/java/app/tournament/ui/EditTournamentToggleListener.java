package app.tournament.ui;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the toggle's new state as a canEditTournament update.
 */
public final class EditTournamentToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final FollowersFragment fragment;

    public EditTournamentToggleListener(FollowersFragment followersFragment) {
        this.fragment = followersFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Android also calls this when the checked state is set from code, not only on a tap.
        FollowersFragment followersFragment = this.fragment;
        // Throws a NullPointerException before any fetch when the fragment reference is null.
        Intrinsics.checkNotNullParameter(followersFragment, "this$0");
        // Uses the notifying fetch.
        followersFragment.fetchFollowersAndNotify(new CanEditTournamentUpdate(), isChecked);
    }
}
