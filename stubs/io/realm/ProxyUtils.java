// Stand-in for Realm's io.realm.ProxyUtils: the work the generated proxies' static members share here.
package io.realm;

import java.util.IdentityHashMap;
import java.util.Iterator;

final class ProxyUtils {
    private ProxyUtils() {}

    static <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update) {
        return update ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    static long insert(Realm realm, RealmModel object) {
        // Builds a managed copy, where Realm's insert writes without creating one.
        RealmModel managed = realm.copyToRealm(object);
        return realm.store().table(managed.getClass()).indexOf(managed);
    }

    static void insert(Realm realm, Iterator<? extends RealmModel> objects) {
        while (objects.hasNext()) insert(realm, objects.next());
    }

    static <E extends RealmModel> E createDetachedCopy(E object) {
        return RealmCache.copy(object, new IdentityHashMap<>());
    }

    static void updateEmbeddedObject(Realm realm, RealmModel unmanaged, RealmModel managed) {
        realm.store().copyFields(unmanaged, managed, realm);
    }

    static void injectContext(RealmObject proxy) {
        proxy.realm = (Realm) BaseRealm.objectContext.get().realm;
    }
}
