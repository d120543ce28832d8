// Stand-in for Realm's io.realm.RealmSchema: the column info of a class, from the configuration's mediators.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

public class RealmSchema {
    private final RealmConfiguration configuration;

    RealmSchema(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        for (RealmProxyMediator m : configuration.getMediators()) {
            if (m.getModelClasses().contains(clazz)) return m.createColumnInfo(clazz, new OsSchemaInfo());
        }
        throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }
}
