// Stand-in for the Realm-generated proxy of app.model.StandingRecord (table Team): called members only, each handing on to the in-memory store.
package io.realm;

import app.model.StandingRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class StandingRecordRealmProxy extends StandingRecord implements RealmObjectProxy {
    public static final class StandingRecordColumnInfo extends ColumnInfo {}

    @Override
    public void injectContext() {
        ProxyUtils.injectContext(this);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("Team");
    }

    public static StandingRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StandingRecordColumnInfo();
    }

    /**
     * Ignores the cache, which Realm's proxy uses to copy an object reached twice only once.
     */
    public static StandingRecord copyOrUpdate(Realm realm, StandingRecordColumnInfo columnInfo, StandingRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyUtils.copyOrUpdate(realm, object, update);
    }

    public static long insert(Realm realm, StandingRecord object, Map<RealmModel, Long> cache) {
        return ProxyUtils.insert(realm, object);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ProxyUtils.insert(realm, objects);
    }

    public static StandingRecord createDetachedCopy(StandingRecord object, int currentDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyUtils.createDetachedCopy(object);
    }
}
