// Stand-in for Realm's io.realm.annotations.PrimaryKey: marks the key field of a model class.
package io.realm.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {}
