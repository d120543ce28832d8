// Stand-in for io.realm.RealmRecyclerViewAdapter (realm-android-adapters): a RecyclerView adapter over a
// Realm collection that redraws after each commit while it is attached, when asked to auto-update.
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {
    private final boolean autoUpdate;
    private OrderedRealmCollection<T> adapterData;
    /**
     * Any change redraws everything, unlike the library adapter, which reports the ranges
     * inserted, removed and changed.
     */
    private final RealmChangeListener<Object> listener = changed -> notifyDataSetChanged();

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.adapterData = data;
        this.autoUpdate = autoUpdate;
    }

    private void listen(boolean on) {
        if (!autoUpdate || !(adapterData instanceof OrderedRealmCollectionImpl)) return;
        OrderedRealmCollectionImpl<T> c = (OrderedRealmCollectionImpl<T>) adapterData;
        c.removeChangeListener(listener);
        if (on) c.listen(listener);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        listen(true);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        listen(false);
    }

    @Override
    public int getItemCount() {
        return adapterData != null && adapterData.isValid() ? adapterData.size() : 0;
    }

    public T getItem(int index) {
        return adapterData != null && adapterData.isValid() ? adapterData.get(index) : null;
    }

    public OrderedRealmCollection<T> getData() {
        return adapterData;
    }

    public void updateData(OrderedRealmCollection<T> data) {
        listen(false);
        adapterData = data;
        listen(true);
        notifyDataSetChanged();
    }
}
