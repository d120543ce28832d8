// Stand-in for the Realm-generated proxy of app.model.SettingsRecord (table SPermissions): called members only, each handing on to the in-memory store.
package io.realm;

import app.model.SettingsRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import java.util.Map;
import java.util.Set;

public class SettingsRecordRealmProxy extends SettingsRecord implements RealmObjectProxy {
    public static final class SettingsRecordColumnInfo extends ColumnInfo {}

    @Override
    public void injectContext() {
        ProxyUtils.injectContext(this);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("SPermissions");
    }

    /**
     * Ignores schemaInfo, unlike Realm's proxy, which reads the column keys from it.
     */
    public static SettingsRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SettingsRecordColumnInfo();
    }

    public static SettingsRecord copyOrUpdate(Realm realm, SettingsRecordColumnInfo columnInfo, SettingsRecord object, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyUtils.copyOrUpdate(realm, object, false);
    }

    public static SettingsRecord createDetachedCopy(SettingsRecord object, int currentDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyUtils.createDetachedCopy(object);
    }

    public static void updateEmbeddedObject(Realm realm, SettingsRecord unmanaged, SettingsRecord managed) {
        ProxyUtils.updateEmbeddedObject(realm, unmanaged, managed);
    }
}
