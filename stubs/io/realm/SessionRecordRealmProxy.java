// Stand-in for the Realm-generated proxy of app.model.SessionRecord (table Schedule): called members only, each handing on to the in-memory store.
package io.realm;

import app.model.SessionRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SessionRecordRealmProxy extends SessionRecord implements RealmObjectProxy {
    public static final class SessionRecordColumnInfo extends ColumnInfo {}

    @Override
    public void injectContext() {
        ProxyUtils.injectContext(this);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("Schedule");
    }

    public static SessionRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SessionRecordColumnInfo();
    }

    /**
     * Ignores the cache, which Realm's proxy uses to copy an object reached twice only once.
     */
    public static SessionRecord copyOrUpdate(Realm realm, SessionRecordColumnInfo columnInfo, SessionRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ProxyUtils.copyOrUpdate(realm, object, update);
    }

    public static long insert(Realm realm, SessionRecord object, Map<RealmModel, Long> cache) {
        return ProxyUtils.insert(realm, object);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ProxyUtils.insert(realm, objects);
    }

    public static SessionRecord createDetachedCopy(SessionRecord object, int currentDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ProxyUtils.createDetachedCopy(object);
    }
}
