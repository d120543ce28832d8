// Stand-in for the Realm-generated proxy of app.model.PreferenceRecord (table TPermissions): called members only, each handing on to the in-memory store.
package io.realm;

import app.model.PreferenceRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import java.util.Map;
import java.util.Set;

public class PreferenceRecordRealmProxy extends PreferenceRecord implements RealmObjectProxy {
    public static final class PreferenceRecordColumnInfo extends ColumnInfo {}

    @Override
    public void injectContext() {
        ProxyUtils.injectContext(this);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Names the table only, where Realm's generated schema also lists every field.
        return new OsObjectSchemaInfo("TPermissions");
    }

    public static PreferenceRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PreferenceRecordColumnInfo();
    }

    public static PreferenceRecord copyOrUpdate(Realm realm, PreferenceRecordColumnInfo columnInfo, PreferenceRecord object, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyUtils.copyOrUpdate(realm, object, false);
    }

    public static PreferenceRecord createDetachedCopy(PreferenceRecord object, int currentDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyUtils.createDetachedCopy(object);
    }

    public static void updateEmbeddedObject(Realm realm, PreferenceRecord unmanaged, PreferenceRecord managed) {
        ProxyUtils.updateEmbeddedObject(realm, unmanaged, managed);
    }
}
