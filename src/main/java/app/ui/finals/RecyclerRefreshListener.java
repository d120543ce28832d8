/*
 * Realm change listener for the venue name strings. On every change it calls notifyDataSetChanged
 * on the owner's adapter, skipping the refresh once the bound GameRecord is no longer valid or
 * while the adapter is still unset.
 */
package app.ui.finals;

import androidx.recyclerview.widget.RecyclerView;

import ads.Intrinsics;

import app.model.GameRecord;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Objects;

public final class RecyclerRefreshListener implements OrderedRealmCollectionChangeListener<RealmList<String>> {

    public final GameRecord item;
    public final VenueField owner;

    public RecyclerRefreshListener(GameRecord item, VenueField owner) {
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onChange(RealmList<String> object, OrderedCollectionChangeSet changeSet) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // A null item stops here with NullPointerException.
        Objects.requireNonNull(item);
        if (RealmObject.isValid(item)) {
            RecyclerView.Adapter adapter = owner.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
