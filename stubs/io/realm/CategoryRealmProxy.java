// Stand-in for the Realm-generated proxy of app.model2.Category (table UserNames): called members only, each handing on to the in-memory store.
package io.realm;

import app.model2.Category;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CategoryRealmProxy extends Category implements RealmObjectProxy {
    public static final class CategoryColumnInfo extends ColumnInfo {}

    @Override
    public void injectContext() {
        ProxyUtils.injectContext(this);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Names the table only, where Realm's generated schema also lists every field.
        return new OsObjectSchemaInfo("UserNames");
    }

    public static CategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CategoryColumnInfo();
    }

    public static Category copyOrUpdate(Realm realm, CategoryColumnInfo columnInfo, Category object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyUtils.copyOrUpdate(realm, object, update);
    }

    public static long insert(Realm realm, Category object, Map<RealmModel, Long> cache) {
        return ProxyUtils.insert(realm, object);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ProxyUtils.insert(realm, objects);
    }

    public static Category createDetachedCopy(Category object, int currentDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyUtils.createDetachedCopy(object);
    }
}
