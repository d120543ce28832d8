/*
 * Redraws the matches list whenever the database changes, but only while the screen's tournament
 * is still a valid stored object. A deleted or missing tournament leaves the list as it is.
 */
package app.tournament.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Organization;

public final class MatchesRefreshListener implements io.realm.RealmChangeListener<io.realm.Realm> {
    public final MatchesFragment fragment;

    public MatchesRefreshListener(MatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChange(io.realm.Realm realm) {
        MatchesFragment f = this.fragment;
        Organization tournament = f.tournament;
        if (tournament != null && io.realm.RealmObject.isValid(tournament)) {
            RecyclerView recyclerView = f.recyclerView;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // If no adapter is attached yet, the redraw is skipped.
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

}
