/*
 * Defines a Realm-stored organization with text fields, two timestamps and lists of game and
 * permission records. The no-argument constructor gives each new instance a random UUID id, the
 * current time in both timestamps, empty strings and empty lists, and the class also orders
 * organizations by summary.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import java.util.Comparator
import java.util.UUID

open class Organization : RealmObject, Comparator<Organization> {
    /**
     * Stored under the "_id" column, the field name that lookups such as those in
     * FollowersFragment filter on.
     */
    @JvmField @PrimaryKey @RealmField("_id")
    var id: String?
    var tournamentString: String?
    var createdAt: Long
    var activeTimeStamp: Long
    var summary: String?
    var organizer: String?
    var location: String?
    var competitions: RealmList<GameRecord>
    var permissions: RealmList<PreferenceRecord>
    var ownerId: String? = null

    constructor() {
        id = UUID.randomUUID().toString()
        tournamentString = ""
        createdAt = System.currentTimeMillis()
        activeTimeStamp = System.currentTimeMillis()
        summary = ""
        organizer = ""
        location = ""
        competitions = RealmList()
        permissions = RealmList()
    }


    /**
     * Ordering uses summary alone, with null treated as empty; compareTo works by UTF-16 code
     * unit, so "B" sorts before "a".
     */
    override fun compare(o1: Organization?, o2: Organization?): Int {
        val org1: String = o1?.summary ?: ""
        val org2: String = o2?.summary ?: ""

        return org1.compareTo(org2)
    }

}
