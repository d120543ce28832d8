// Stand-in for Realm's io.realm.OrderedRealmCollectionChangeListener: told after a commit.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
