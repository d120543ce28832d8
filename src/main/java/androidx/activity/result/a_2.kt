package androidx.activity.result

import io.realm.Realm
import io.realm.RealmModel

/** The app's find-first lookup, which R8 moved into this package: the object whose field holds the value. */
object a_2 {
    @JvmStatic
    fun <E : RealmModel> a(realm: Realm, cls: Class<E>, field: String, value: String?): E? =
        realm.where(cls).equalTo(field, value).findFirst()
}
