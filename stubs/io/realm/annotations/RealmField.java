// Stand-in for Realm's io.realm.annotations.RealmField: the column name of a field, when it differs.
package io.realm.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RealmField {
    String value();
}
