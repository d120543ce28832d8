/*
 * Realm change listener on a list of Long time values. It calls notifyDataSetChanged on the
 * owner's adapter for any change and does nothing while that adapter is still unset.
 */
package app.ui.finals;

import androidx.recyclerview.widget.RecyclerView;

import ads.Intrinsics;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmList;

public final class TimeListChangeListener implements OrderedRealmCollectionChangeListener<RealmList<Long>> {

    public final TimeField owner;

    public TimeListChangeListener(TimeField owner) {
        this.owner = owner;
    }

    @Override
    public final void onChange(RealmList<Long> object, OrderedCollectionChangeSet changeSet) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        RecyclerView.Adapter adapter = owner.adapter;

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
