package app.tournament.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.data.SortKeys;
import app.model2.Item;
import app.session.SessionManager;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmQuery;
import io.realm.mongodb.User;

/**
 * Loads the items the signed-in user owns or follows and refreshes the manager list.
 */
public final class ManagerRealmChangeListener implements io.realm.RealmChangeListener<io.realm.Realm> {
    public final ManagerFragment fragment;

    public ManagerRealmChangeListener(ManagerFragment managerFragment) {
        this.fragment = managerFragment;
    }

    @Override
    public final void onChange(io.realm.Realm realm) {
        ManagerFragment managerFragment = this.fragment;
        // Throws if the fragment field is null, before any query runs.
        Intrinsics.checkNotNullParameter(managerFragment, "this$0");
        User user = SessionManager.getApp().currentUser();
        String userId = user != null ? user.getId() : null;
        if (userId == null) {
            // With no signed-in user the empty id is used, so both conditions match only items
            // stored with an empty owner or follower id.
            userId = "";
        }
        // The same query and sort as ManagerRealmCallback, so the order stays stable across
        // changes.
        RealmQuery query = realm.where(Item.class);
        query.equalTo("ownerId", userId);
        // Joins the owner match and the follower match with OR.
        query.or();
        query.equalTo("follower._id", userId);
        managerFragment.setTournaments(query.findAll().sort(SortKeys.FIELDS, SortKeys.ORDERS));
        RecyclerView.Adapter adapter = managerFragment.getAdapter();
        // The adapter may not exist yet; the results are still stored for later binding.
        if (adapter != null) {
            // A full refresh, because the whole result set is replaced on every change.
            adapter.notifyDataSetChanged();
        }
    }
}
