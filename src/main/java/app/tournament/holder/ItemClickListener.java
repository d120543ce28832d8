package app.tournament.holder;

import android.view.View;

import java.util.ArrayList;

import app.scoring.StageStrategy;

/**
 * One click listener class for three targets: kind 0 a SportSettingsViewHolder (manage teams),
 * kind 1 a TournamentViewHolder (delete), and a format row (ItemViewHolder) that hands its
 * format to the holder's itemListener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final ArrayList<StageStrategy> items;

    /**
     * This constructor leaves items null, so only kinds 0 and 1 are meant for it.
     */
    public ItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.items = null;
    }

    public ItemClickListener(ItemViewHolder holder, ArrayList<StageStrategy> items) {
        this.target = holder;
        this.kind = 2;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            SportSettingsViewHolder holder = (SportSettingsViewHolder) target;
            holder.listener.onMoveOption(holder.getAdapterPosition());
        } else if (kind == 1) {
            TournamentViewHolder holder = (TournamentViewHolder) target;
            holder.listener.onDeleteTournamentSelected();
        } else {
            ItemViewHolder holder = (ItemViewHolder) target;
            int position = holder.getAdapterPosition();
            ItemListener listener = holder.getItemListener();
            // Skips the click when no listener is set, when the row has no position (-1), or when
            // the list is shorter than the position.
            if (listener != null && items != null && position >= 0 && position < items.size()) {
                listener.onItemSelected(items.get(position));
            }
        }
    }
}
