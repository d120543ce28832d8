/*
 * Holds one user's permission flags and a string value as an embedded object. After proxy context
 * injection, init writes empty strings into userId and value, and all four flags start false.
 */
package app.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass
import io.realm.PreferenceRecordRealmProxyInterface
import io.realm.internal.RealmObjectProxy

@RealmClass(embedded = true)
open class PreferenceRecord: RealmObject(), PreferenceRecordRealmProxyInterface {
    var userId: String? = null
    var value: String? = null
        /**
         * The setter is private, so outside code writes value only through c().
         */
        private set
    var canEditTournament: Boolean = false
    var canAddSport: Boolean = false
    var canEditAll: Boolean = false
    var canChangePermissions: Boolean = false

    /**
     * Context injection happens only for proxy instances. userId and value then start as empty
     * strings rather than null.
     */
    init {
        if (this is RealmObjectProxy) {
            injectContext()
        }
        k("")
        c("")
    }

    override fun n(): String? {
        return userId
    }

    /**
     * The parameter is named value, but this writes userId, not the value property.
     */
    override fun k(value: String?) {
        userId = value
    }

    override fun P0(): Boolean {
        return canEditTournament
    }

    override fun t1(value: Boolean) {
        canEditTournament = value
    }

    override fun d(): String? {
        return value
    }

    /**
     * This is the only outside path for writing value.
     */
    override fun c(newValue: String?) {
        value = newValue
    }

    override fun A1(): Boolean {
        return canEditAll
    }

    override fun w1(value: Boolean) {
        canEditAll = value
    }

    override fun z1(): Boolean {
        return canAddSport
    }

    override fun l1(value: Boolean) {
        canAddSport = value
    }

    override fun p1(): Boolean {
        return canChangePermissions
    }

    override fun H0(value: Boolean) {
        canChangePermissions = value
    }
}
