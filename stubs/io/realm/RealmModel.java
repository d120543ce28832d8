// Stand-in for Realm's io.realm.RealmModel: what a model class is.
package io.realm;

public interface RealmModel {}
