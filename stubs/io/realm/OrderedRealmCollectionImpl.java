// Stand-in for Realm's io.realm.OrderedRealmCollectionImpl: what RealmResults and RealmList share here
// (queries, sorts, aggregates, deletes, listeners) over a list of elements read at each use.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class OrderedRealmCollectionImpl<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    transient Realm realm;

    /** The elements as they are now. */
    abstract List<E> items();

    @Override
    public E get(int index) {
        return items().get(index);
    }

    @Override
    public int size() {
        return items().size();
    }

    @Override
    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, this::items);
    }

    @Override
    public E first() {
        List<E> all = items();
        if (all.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return all.get(0);
    }

    @Override
    public E last() {
        List<E> all = items();
        if (all.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return all.get(all.size() - 1);
    }

    @Override
    public RealmResults<E> sort(String fieldName) {
        return sort(new String[] {fieldName}, new Sort[] {Sort.ASCENDING});
    }

    @Override
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[] {fieldName}, new Sort[] {sortOrder});
    }

    @Override
    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        return new RealmResults<>(realm, () -> sorted(items(), fieldNames, sortOrders));
    }

    static <E> List<E> sorted(List<E> in, String[] fieldNames, Sort[] sortOrders) {
        List<E> out = new ArrayList<>(in);
        Comparator<E> cmp = (a, b) -> 0;
        for (int i = 0; i < fieldNames.length; i++) {
            String f = fieldNames[i];
            Comparator<E> one = (a, b) -> RealmCache.compare(RealmCache.value(a, f), RealmCache.value(b, f));
            cmp = cmp.thenComparing(sortOrders[i] == Sort.DESCENDING ? one.reversed() : one);
        }
        out.sort(cmp);
        return out;
    }

    static Number aggregate(List<?> items, String fieldName, int kind) {
        Number best = null;
        double sum = 0;
        for (Object o : items) {
            Number v = (Number) RealmCache.value(o, fieldName);
            if (v == null) continue;
            sum += v.doubleValue();
            if (best == null || (kind < 0 ? RealmCache.compare(v, best) < 0 : RealmCache.compare(v, best) > 0)) best = v;
        }
        // The sum here is always a Double, so 2 and 3 give 5.0, where Realm gives a Long for
        // integer fields.
        return kind == 0 ? (Number) sum : best;
    }

    @Override
    public Number min(String fieldName) {
        return aggregate(items(), fieldName, -1);
    }

    @Override
    public Number max(String fieldName) {
        return aggregate(items(), fieldName, 1);
    }

    @Override
    public Number sum(String fieldName) {
        return aggregate(items(), fieldName, 0);
    }

    @Override
    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    @Override
    public boolean isManaged() {
        return realm != null;
    }

    public boolean isLoaded() {
        return true;
    }

    public void deleteFromRealm(int location) {
        if (realm == null) throw new IllegalStateException("This method is only available in managed mode.");
        realm.store().delete((RealmObject) items().get(location));
    }

    @Override
    public boolean deleteAllFromRealm() {
        if (realm == null) throw new IllegalStateException("This method is only available in managed mode.");
        List<E> all = new ArrayList<>(items());
        realm.store().deleteAll(all);
        return !all.isEmpty();
    }

    void listen(Object listener) {
        if (realm != null) realm.store().addListener(realm, this, listener);
    }

    public void removeChangeListener(Object listener) {
        if (realm != null) realm.store().removeListeners(this, listener);
    }

    public void removeAllChangeListeners() {
        if (realm != null) realm.store().removeListeners(this, null);
    }
}
