// Stand-in for the Realm-generated proxy of app.model.TagRecord (table MultiSportSettings): called members only, each handing on to the in-memory store.
package io.realm;

import app.model.TagRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import java.util.Map;
import java.util.Set;

public class TagRecordRealmProxy extends TagRecord implements RealmObjectProxy {
    public static final class TagRecordColumnInfo extends ColumnInfo {}

    @Override
    public void injectContext() {
        ProxyUtils.injectContext(this);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("MultiSportSettings");
    }

    /**
     * Ignores schemaInfo, unlike Realm's proxy, which reads the column keys from it.
     */
    public static TagRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TagRecordColumnInfo();
    }

    public static TagRecord copyOrUpdate(Realm realm, TagRecordColumnInfo columnInfo, TagRecord object, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyUtils.copyOrUpdate(realm, object, false);
    }

    public static TagRecord createDetachedCopy(TagRecord object, int currentDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyUtils.createDetachedCopy(object);
    }

    public static void updateEmbeddedObject(Realm realm, TagRecord unmanaged, TagRecord managed) {
        ProxyUtils.updateEmbeddedObject(realm, unmanaged, managed);
    }
}
