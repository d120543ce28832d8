// Stand-in for Realm's io.realm.OrderedCollectionChangeSet: this store reports whole-collection changes only.
package io.realm;

public interface OrderedCollectionChangeSet {}
