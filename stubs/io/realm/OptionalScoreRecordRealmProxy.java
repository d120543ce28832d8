// Stand-in for the Realm-generated proxy of app.model.OptionalScoreRecord (table GameResult): called members only, each handing on to the in-memory store.
package io.realm;

import app.model.OptionalScoreRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import java.util.Map;
import java.util.Set;

public class OptionalScoreRecordRealmProxy extends OptionalScoreRecord implements RealmObjectProxy {
    public static final class OptionalScoreRecordColumnInfo extends ColumnInfo {}

    @Override
    public void injectContext() {
        ProxyUtils.injectContext(this);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Names the table only, where Realm's generated schema also lists every field.
        return new OsObjectSchemaInfo("GameResult");
    }

    public static OptionalScoreRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OptionalScoreRecordColumnInfo();
    }

    public static OptionalScoreRecord copyOrUpdate(Realm realm, OptionalScoreRecordColumnInfo columnInfo, OptionalScoreRecord object, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyUtils.copyOrUpdate(realm, object, false);
    }

    public static OptionalScoreRecord createDetachedCopy(OptionalScoreRecord object, int currentDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyUtils.createDetachedCopy(object);
    }

    public static void updateEmbeddedObject(Realm realm, OptionalScoreRecord unmanaged, OptionalScoreRecord managed) {
        ProxyUtils.updateEmbeddedObject(realm, unmanaged, managed);
    }
}
