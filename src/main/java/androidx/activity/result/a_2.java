// The R8-merged helper the decompiled callers name: Kotlin's StringBuilder start and the record lookup by one field.
package androidx.activity.result;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;

public final class a_2 {
    private a_2() {
    }

    public static StringBuilder b(String start) {
        return new StringBuilder(start);
    }

    /** The first record of the class whose field equals the key, or null. */
    public static <E extends RealmModel> E a(Realm realm, Class<E> cls, String field, Object key) {
        RealmQuery<E> query = realm.where(cls);
        if (key instanceof Long) return query.equalTo(field, (Long) key).findFirst();
        if (key instanceof Integer) return query.equalTo(field, (Integer) key).findFirst();
        if (key instanceof Boolean) return query.equalTo(field, (Boolean) key).findFirst();
        return query.equalTo(field, key == null ? null : key.toString()).findFirst();
    }
}
