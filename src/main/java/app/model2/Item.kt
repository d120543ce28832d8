/*
 * Realm model keyed by a random UUID in _id, holding a required string, optional text fields and a
 * timestamp.
 */
package app.model2

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import java.util.UUID

open class Item : RealmObject() {
    @PrimaryKey @RealmField("_id")
    open var id: String = UUID.randomUUID().toString()
    open var tournamentString: String = ""
    open var organizer: String? = null
    open var location: String? = null
    open var ownerId: String? = null
    /**
     * Stays zero until set.
     */
    open var activeTimeStamp: Long = 0
    /**
     * Links to Category objects and starts empty.
     */
    open var follower: RealmList<Category> = RealmList()
}
