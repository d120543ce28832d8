/*
 * Realm model whose primary key is a random UUID string stored under the _id field.
 */
package app.model2

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import java.util.UUID

open class Category : RealmObject() {
    @PrimaryKey @RealmField("_id")
    open var id: String = UUID.randomUUID().toString()
    open var userName: String = ""
}
