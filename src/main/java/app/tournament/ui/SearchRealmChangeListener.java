package app.tournament.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.data.SortKeys;
import app.model2.Item;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads every Item, sorted by the shared sort keys, into the search results.
 */
public final class SearchRealmChangeListener implements io.realm.RealmChangeListener<io.realm.Realm> {
    public final SearchTournamentFragment fragment;

    public SearchRealmChangeListener(SearchTournamentFragment searchTournamentFragment) {
        this.fragment = searchTournamentFragment;
    }

    @Override
    public final void onChange(io.realm.Realm realm) {
        SearchTournamentFragment searchTournamentFragment = this.fragment;
        // Throws if the fragment field is null, before the query runs.
        Intrinsics.checkNotNullParameter(searchTournamentFragment, "this$0");
        // Nothing filters these results; all items are listed.
        searchTournamentFragment.results = realm.where(Item.class).findAll().sort(SortKeys.FIELDS, SortKeys.ORDERS);
        RecyclerView.Adapter adapter = searchTournamentFragment.adapter;
        // With no adapter yet, the results are only stored.
        if (adapter != null) {
            // A full refresh, since every change replaces the whole result set.
            adapter.notifyDataSetChanged();
        }
    }
}
