package app.model2

import io.realm.RealmList
import io.realm.RealmObject
import java.util.UUID

open class Item : RealmObject() {
    /**
     * Each new instance gets a random UUID string as its id.
     */
    open var id: String = UUID.randomUUID().toString()
    open var name: String = ""
    open var description: String? = null
    open var imageUrl: String? = null
    open var category: String? = null
    /**
     * Stays 0 until assigned.
     */
    open var updatedAt: Long = 0
    /**
     * Starts as an empty list, not null.
     */
    open var items: RealmList<Category> = RealmList()
}
