// Stand-in for Realm's io.realm.BaseRealm: the per-thread object context the generated mediators fill in.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import java.util.List;

public abstract class BaseRealm {
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    public static final class RealmObjectContext {
        BaseRealm realm;

        /**
         * Keeps only the realm, where Realm keeps every argument.
         */
        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
        }

        public void clear() {
            realm = null;
        }
    }
}
