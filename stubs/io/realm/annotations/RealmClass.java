// Stand-in for Realm's io.realm.annotations.RealmClass: an embedded class lives only inside its parent.
package io.realm.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmClass {
    boolean embedded() default false;
}
