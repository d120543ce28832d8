// Stand-in for Realm's io.realm.RealmCollection.
package io.realm;

import java.util.Collection;

public interface RealmCollection<E> extends Collection<E> {
    RealmQuery<E> where();

    Number min(String fieldName);

    Number max(String fieldName);

    Number sum(String fieldName);

    boolean isValid();

    boolean isManaged();

    boolean deleteAllFromRealm();
}
