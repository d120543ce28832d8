// Stand-in for Realm's io.realm.internal.ColumnInfo: the column keys of one class (fields are found by name here).
package io.realm.internal;

public abstract class ColumnInfo {}
