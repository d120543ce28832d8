/*
 * Realm change listener for a list of TagRecord objects that refreshes the owner's whole
 * RecyclerView adapter on any change, ignoring the change set. It does so only while the bound
 * GameRecord is still valid, so a deleted record or closed Realm triggers no redraw.
 */
package app.ui.finals;

import androidx.recyclerview.widget.RecyclerView;

import ads.Intrinsics;

import app.model.GameRecord;
import app.model.TagRecord;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Objects;

public final class RecyclerNotifyListener implements OrderedRealmCollectionChangeListener<RealmList<TagRecord>> {
    public final GameRecord item;
    public final SportField owner;

    public RecyclerNotifyListener(GameRecord item, SportField owner) {
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onChange(RealmList<TagRecord> object, OrderedCollectionChangeSet changeSet) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // A null item throws NullPointerException here instead of reaching isValid.
        Objects.requireNonNull(item);
        if (RealmObject.isValid(item)) {
            RecyclerView.Adapter adapter = owner.adapter;

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
