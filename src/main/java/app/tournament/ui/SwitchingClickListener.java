package app.tournament.ui;

import android.app.AlertDialog;
import android.view.View;

import app.tournament.holder.SportSettingsViewHolder;
import app.tournament.holder.TournamentViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dispatches one click handler per kind value; target must be the type that branch
 * casts to, or onClick throws ClassCastException.
 */
public final class SwitchingClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SwitchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Branch 0 expects a FollowersFragment as target.
                FollowersFragment followersFragment = (FollowersFragment) this.target;
                Intrinsics.checkNotNullParameter(followersFragment, "this$0");
                followersFragment.getParentFragmentManager().popBackStack();
                return;
            case 1:
                // Branch 1 only cancels the dialog passed as target.
                AlertDialog alertDialog = (AlertDialog) this.target;
                alertDialog.cancel();
                return;
            case 2:
                SportSettingsViewHolder sportSettingsViewHolder = (SportSettingsViewHolder) this.target;
                Intrinsics.checkNotNullParameter(sportSettingsViewHolder, "this$0");
                // Passes the holder's position together with the switch's current checked state,
                // read at click time.
                sportSettingsViewHolder.listener.onToggle(sportSettingsViewHolder.getAdapterPosition(), sportSettingsViewHolder.getVisibleSwitch().isChecked());
                return;
            default:
                // Every value other than 0, 1 and 2 lands here, so target must be a
                // TournamentViewHolder.
                TournamentViewHolder tournamentViewHolder = (TournamentViewHolder) this.target;
                Intrinsics.checkNotNullParameter(tournamentViewHolder, "this$0");
                tournamentViewHolder.listener.onTeamsSelected();
                return;
        }
    }
}
