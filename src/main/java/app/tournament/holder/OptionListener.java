package app.tournament.holder;

import android.view.View;

import app.tournament.holder.SportSettingsViewHolder;
import app.tournament.holder.TournamentViewHolder;

/**
 * One click listener class for a row button of the competitions list and a header button of the
 * tournament screen; kind picks the target: 0 for a SportSettingsViewHolder, 1 for a
 * TournamentViewHolder.
 */
public final class OptionListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OptionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Every kind other than 0 is cast to TournamentViewHolder. A target of the wrong class
        // fails only when clicked.
        if (kind == 0) {
            SportSettingsViewHolder holder = (SportSettingsViewHolder) target;
            // The position is -1 while the row has no adapter position.
            holder.listener.onSelectOption(holder.getAdapterPosition());
        } else {
            TournamentViewHolder holder = (TournamentViewHolder) target;
            holder.listener.onAddCompetitionSelected();
        }
    }
}
