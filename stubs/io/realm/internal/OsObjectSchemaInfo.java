// Stand-in for Realm's io.realm.internal.OsObjectSchemaInfo: the table name of one class.
package io.realm.internal;

public class OsObjectSchemaInfo {
    private final String className;

    public OsObjectSchemaInfo(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
