package androidx.activity.result;

import io.realm.Realm;
import io.realm.RealmModel;

/**
 * Finds the first object of a class whose String field equals the value, or null.
 */
public final class RealmLookup {

    private RealmLookup() {
    }

    public static <T extends RealmModel> T findFirst(Realm realm, Class<T> cls, String field, String value) {
        return realm.where(cls).equalTo(field, value).findFirst();
    }
}
