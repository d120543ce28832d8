package app.model2

import io.realm.RealmObject
import java.util.UUID

open class Category : RealmObject() {
    /**
     * A fresh random UUID string is assigned on creation.
     */
    open var id: String = UUID.randomUUID().toString()
    /**
     * Defaults to empty, never null.
     */
    open var title: String = ""
}
