// Stand-in for the Realm-generated proxy of app.model2.Item (table Common): called members only, each handing on to the in-memory store.
package io.realm;

import app.model2.Item;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ItemRealmProxy extends Item implements RealmObjectProxy {
    public static final class ItemColumnInfo extends ColumnInfo {}

    @Override
    public void injectContext() {
        ProxyUtils.injectContext(this);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Names the table only, where Realm's generated schema also lists every field.
        return new OsObjectSchemaInfo("Common");
    }

    public static ItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ItemColumnInfo();
    }

    public static Item copyOrUpdate(Realm realm, ItemColumnInfo columnInfo, Item object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyUtils.copyOrUpdate(realm, object, update);
    }

    public static long insert(Realm realm, Item object, Map<RealmModel, Long> cache) {
        return ProxyUtils.insert(realm, object);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ProxyUtils.insert(realm, objects);
    }

    public static Item createDetachedCopy(Item object, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyUtils.createDetachedCopy(object);
    }
}
