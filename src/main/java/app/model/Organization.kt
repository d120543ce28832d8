package app.model

import core.Timestamps
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Comparator
import java.util.UUID

/**
 * Orders by summary only; a null organization or null summary compares as the empty string, so it
 * sorts before any non-empty summary.
 */
open class Organization : RealmObject, Comparator<Organization> {
    @JvmField
    var localId: String?
    var title: String?
    var createdAt: Long
    var updatedAt: Long
    var summary: String?
    var organizer: String?
    var location: String?
    var items: RealmList<GameRecord>?
    var permissions: RealmList<PreferenceRecord>?

    constructor() {
        // Every new instance gets a fresh random id and empty strings and lists instead of nulls,
        // so readers can use fields without null checks.
        localId = UUID.randomUUID().toString()
        title = ""
        createdAt = Timestamps.now()
        updatedAt = Timestamps.now()
        summary = ""
        organizer = ""
        location = ""
        items = RealmList()
        permissions = RealmList()
    }


    override fun compare(o1: Organization?, o2: Organization?): Int {
        val org1: String = o1?.summary ?: ""
        val org2: String = o2?.summary ?: ""

        return org1.compareTo(org2)
    }

}
