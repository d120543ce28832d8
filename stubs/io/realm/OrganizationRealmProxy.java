// Stand-in for the Realm-generated proxy of app.model.Organization (table Tournament): called members only, each handing on to the in-memory store.
package io.realm;

import app.model.Organization;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class OrganizationRealmProxy extends Organization implements RealmObjectProxy {
    public static final class OrganizationColumnInfo extends ColumnInfo {}

    @Override
    public void injectContext() {
        ProxyUtils.injectContext(this);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("Tournament");
    }

    public static OrganizationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OrganizationColumnInfo();
    }

    public static Organization copyOrUpdate(Realm realm, OrganizationColumnInfo columnInfo, Organization object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyUtils.copyOrUpdate(realm, object, update);
    }

    /**
     * Gives the object's place in its table and ignores the cache, where Realm returns its row
     * key.
     */
    public static long insert(Realm realm, Organization object, Map<RealmModel, Long> cache) {
        return ProxyUtils.insert(realm, object);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ProxyUtils.insert(realm, objects);
    }

    public static Organization createDetachedCopy(Organization object, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyUtils.createDetachedCopy(object);
    }
}
