// Stand-in for Realm's io.realm.RealmResults: a live query result, read again after each change.
package io.realm;

import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends OrderedRealmCollectionImpl<E> {
    private final Supplier<List<E>> query;
    private List<E> cached;
    private long cachedVersion = -1;

    RealmResults(Realm realm, Supplier<List<E>> query) {
        this.realm = realm;
        this.query = query;
    }

    @Override
    List<E> items() {
        RealmCache store = realm == null ? null : realm.store();
        if (store == null || store.inTransaction || cachedVersion != store.version) {
            cached = query.get();
            cachedVersion = store == null || store.inTransaction ? -1 : store.version;
        }
        return cached;
    }

    public boolean load() {
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listen(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        listen(listener);
    }
}
