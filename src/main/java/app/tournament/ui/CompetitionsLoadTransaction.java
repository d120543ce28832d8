package app.tournament.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.data.SortKeys;
import app.model2.Item;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads every Item, sorted by the shared sort keys, into the search results.
 */
public final class CompetitionsLoadTransaction implements io.realm.RealmChangeListener {
    public final SearchTournamentFragment fragment;

    public CompetitionsLoadTransaction(SearchTournamentFragment searchTournamentFragment) {
        this.fragment = searchTournamentFragment;
    }

    @Override
    public final void onChange(Object obj) {
        SearchTournamentFragment searchTournamentFragment = this.fragment;
        io.realm.Realm realm = (io.realm.Realm) obj;
        Intrinsics.checkNotNullParameter(searchTournamentFragment, "this$0");
        // Nothing filters these results; all items are listed.
        searchTournamentFragment.results = realm.where(Item.class).findAll().sort(SortKeys.FIELDS, SortKeys.ORDERS);
        RecyclerView.Adapter adapter = searchTournamentFragment.adapter;
        // With no adapter yet, the results are only stored.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
