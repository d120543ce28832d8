// Stand-in for Realm's io.realm.internal.Row: the native row handle (none in the in-memory store).
package io.realm.internal;

public interface Row {}
