package app.ui.click;

import android.view.View;

import app.tournament.holder.SportSettingsViewHolder;
import app.tournament.holder.TournamentViewHolder;

/**
 * One click listener class for a row button of the competitions list and a header button of the
 * tournament screen; kind picks the target: 1 for a SportSettingsViewHolder, 2 for a
 * TournamentViewHolder.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DispatchClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 1 is read as a TournamentViewHolder; a target of another class fails
        // the cast.
        if (kind == 1) {
            SportSettingsViewHolder holder = (SportSettingsViewHolder) target;
            // The position is read at click time, so it follows the row if it moves.
            holder.listener.onRemoveOption(holder.getAdapterPosition());
        } else {
            TournamentViewHolder holder = (TournamentViewHolder) target;
            holder.listener.onUpdateTournament();
        }
    }
}
