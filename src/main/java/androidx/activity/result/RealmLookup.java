package androidx.activity.result;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;

/**
 * Finds the first object of a class whose field equals the key, or null.
 */
public final class RealmLookup {

    private RealmLookup() {
    }

    /** The first record of the class whose field equals the key, or null. */
    public static <E extends RealmModel> E findFirst(Realm realm, Class<E> cls, String field, Object key) {
        RealmQuery<E> query = realm.where(cls);
        // Long, Integer and Boolean keys use their own equalTo overloads; any other key is matched
        // by its toString() text.
        if (key instanceof Long) return query.equalTo(field, (Long) key).findFirst();
        if (key instanceof Integer) return query.equalTo(field, (Integer) key).findFirst();
        if (key instanceof Boolean) return query.equalTo(field, (Boolean) key).findFirst();
        // A null key queries the field for null.
        return query.equalTo(field, key == null ? null : key.toString()).findFirst();
    }
}
