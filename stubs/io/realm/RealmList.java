// Stand-in for Realm's io.realm.RealmList: a list field of a model; in a managed list, added objects become managed.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class RealmList<E> extends OrderedRealmCollectionImpl<E> {
    private final List<E> data = new ArrayList<>();

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        data.addAll(Arrays.asList(objects));
    }

    RealmList(Collection<E> objects) {
        data.addAll(objects);
    }

    @Override
    List<E> items() {
        return data;
    }

    private E managed(E element) {
        if (realm == null) return element;
        realm.store().version++;
        return realm.store().manage(element, realm, true);
    }

    @Override
    public E set(int index, E element) {
        return data.set(index, managed(element));
    }

    @Override
    public void add(int index, E element) {
        data.add(index, managed(element));
    }

    @Override
    public E remove(int index) {
        if (realm != null) realm.store().version++;
        return data.remove(index);
    }

    @Override
    public boolean deleteAllFromRealm() {
        if (realm == null) throw new IllegalStateException("This method is only available in managed mode.");
        List<E> all = new ArrayList<>(data);
        for (E e : all) {
            if (e instanceof RealmObject && realm.store().isEmbedded(e.getClass())) ((RealmObject) e).deleted = true;
            else if (e instanceof RealmObject) realm.store().delete((RealmObject) e);
        }
        data.clear();
        realm.store().version++;
        return !all.isEmpty();
    }

    public void deleteFromRealm(int location) {
        if (realm == null) throw new IllegalStateException("This method is only available in managed mode.");
        E e = data.get(location);
        if (e instanceof RealmObject && realm.store().isEmbedded(e.getClass())) ((RealmObject) e).deleted = true;
        else if (e instanceof RealmObject) realm.store().delete((RealmObject) e);
        remove(location);
    }

    public RealmList<E> freeze() {
        // Gives a plain copy with no realm that can still be changed, unlike Realm, where a frozen
        // list is immutable.
        return new RealmList<>(data);
    }

    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        listen(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        listen(listener);
    }
}
