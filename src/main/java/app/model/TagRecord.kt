/*
 * Embedded sport tag with a name, a label, two round flags and a list of integer ids, kept in
 * GameRecord's sports list. After construction, the init block only makes sure that ids is an
 * empty list.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import io.realm.TagRecordRealmProxyInterface
import io.realm.internal.RealmObjectProxy

@RealmClass(embedded = true)
open class TagRecord: RealmObject(), TagRecordRealmProxyInterface {
    var name: String? = null
    /**
     * name and label stay null until they are set, because init does not touch them.
     */
    var label: String? = null
    var isFirstRound: Boolean = false
    var isSecondRound: Boolean = false
    var ids: RealmList<Int> = RealmList()

    init {
        if (this is RealmObjectProxy) {
            injectContext()
        }
        I0(RealmList())
    }

    override fun p0(): String? {
        return name
    }

    override fun s(name: String?) {
        this.name = name
    }

    override fun Y1(): String? {
        return label
    }

    override fun W(label: String?) {
        this.label = label
    }

    override fun V1(): Boolean {
        return isFirstRound
    }

    override fun D1(isFirstRound: Boolean) {
        this.isFirstRound = isFirstRound
    }

    override fun Z1(): Boolean {
        return isSecondRound
    }

    override fun D0(isSecondRound: Boolean) {
        this.isSecondRound = isSecondRound
    }

    override fun q1(): RealmList<Int>? {
        return ids
    }

    /**
     * Null becomes a new empty list, so q1() still returns a list after I0(null).
     */
    override fun I0(ids: RealmList<Int>?) {
        this.ids = ids ?: RealmList()
    }
}
