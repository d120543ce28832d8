/*
 * Reacts to changes in a database query result for one of two screens, chosen by kind. Kind 0
 * treats the result as the players list and refreshes that screen's empty view. Any other kind
 * treats it as a tournament query and stores its first row on the tournament screen. While that
 * row is valid, it also rebuilds the sorted competition list, rebinds the header and redraws the
 * list.
 */
package app.tournament.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.tournament.holder.TournamentViewHolder;
import app.util.collections.ListUtils;
import app.model.Organization;

public final class FragmentChangeListener<T> implements io.realm.OrderedRealmCollectionChangeListener<T> {

    /**
     * 0 selects the players screen and every other value selects the tournament screen; fragment
     * must be of the matching type, or the cast in onChange fails.
     */
    public final int kind;

    /** Holds a reference to a fragment: {@code this$0}. */
    public final androidx.fragment.app.Fragment fragment;

    public FragmentChangeListener(androidx.fragment.app.Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChange(T obj, io.realm.OrderedCollectionChangeSet changeSet) {

        switch (this.kind) {
            case 0: {
                // Call on every update in PlayersFragment.
                PlayersFragment fragment = (PlayersFragment) this.fragment;
                io.realm.RealmResults results = (io.realm.RealmResults) obj;
                // Refreshes the empty view only once the updated results are loaded.
                if (results.isLoaded()) {
                    fragment.updateEmptyView();
                }
                return;
            }

            default: {
                // Call on every update in TournamentFragment.
                TournamentFragment fragment = (TournamentFragment) this.fragment;
                io.realm.RealmResults results = (io.realm.RealmResults) obj;
                // The tournament field is replaced on every change, and set to null when there is
                // no row at index 0.
                Organization tournament = (Organization) ListUtils.getOrNull(results, 0);
                fragment.tournament = tournament;
                if (tournament != null && io.realm.RealmObject.isValid(tournament)) {
                    Organization current = fragment.tournament;
                    io.realm.RealmList competitionList;
                    // Competitions are sorted by competitionName; a tournament without a
                    // competitions list leaves the fragment's competitions null.
                    io.realm.RealmResults sortedCompetitions = (current == null || (competitionList = current.getCompetitions()) == null) ? null : competitionList.sort("competitionName");
                    fragment.competitions = sortedCompetitions;
                    TournamentViewHolder holder = fragment.binding;
                    if (holder != null) {
                        holder.bindTournament(fragment.tournament);
                    }
                    RecyclerView recyclerView = fragment.recyclerView;
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) adapter.notifyDataSetChanged();
                } else {
                    // An invalid or missing tournament makes the fragment call onFinish() instead of
                    // binding.
                    fragment.onFinish();
                }
            }
        }

    }

}
