// Stand-in for the Realm-generated proxy of app.model.ScoreRecord (table GamePoints): called members only, each handing on to the in-memory store.
package io.realm;

import app.model.ScoreRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import java.util.Map;
import java.util.Set;

public class ScoreRecordRealmProxy extends ScoreRecord implements RealmObjectProxy {
    public static final class ScoreRecordColumnInfo extends ColumnInfo {}

    @Override
    public void injectContext() {
        ProxyUtils.injectContext(this);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("GamePoints");
    }

    public static ScoreRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ScoreRecordColumnInfo();
    }

    public static ScoreRecord copyOrUpdate(Realm realm, ScoreRecordColumnInfo columnInfo, ScoreRecord object, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Cache and flags are ignored, though the generated proxy reuses cached copies.
        return ProxyUtils.copyOrUpdate(realm, object, false);
    }

    public static ScoreRecord createDetachedCopy(ScoreRecord object, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyUtils.createDetachedCopy(object);
    }

    public static void updateEmbeddedObject(Realm realm, ScoreRecord unmanaged, ScoreRecord managed) {
        ProxyUtils.updateEmbeddedObject(realm, unmanaged, managed);
    }
}
