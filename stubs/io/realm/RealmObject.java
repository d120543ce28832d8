// Stand-in for Realm's io.realm.RealmObject: a managed object is the instance the in-memory store holds.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient Realm realm;
    transient boolean deleted;

    public static boolean isValid(RealmModel object) {
        // Stays true after the Realm closes, unlike Realm itself.
        return !(object instanceof RealmObject) || !((RealmObject) object).deleted;
    }

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObject && ((RealmObject) object).realm != null;
    }

    public static void deleteFromRealm(RealmModel object) {
        RealmObject o = (RealmObject) object;
        if (o.realm == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        o.realm.store().delete(o);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final Realm getRealm() {
        return realm;
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }
}
