/*
 * Embedded per-user settings entry with a string value and four permission flags, kept in
 * GameRecord's settings list. After proxy context injection, init writes empty strings into userId
 * and value through k() and c(), and every flag starts false.
 */
package app.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass
import io.realm.SettingsRecordRealmProxyInterface
import io.realm.internal.RealmObjectProxy

@RealmClass(embedded = true)
open class SettingsRecord: RealmObject(), SettingsRecordRealmProxyInterface {
    var userId: String? = null
    var value: String? = null
        /**
         * Because the Kotlin setter is private, outside code can write value only through c().
         */
        private set
    /**
     * The flags have public setters as well as matching accessor pairs, such as x1() and f1() for
     * inserting results.
     */
    var userCanInsertResults: Boolean = false
    var userCanChangeSettings: Boolean = false
    var userCanChangeTeams: Boolean = false
    var userCanChangePermissions: Boolean = false

    /**
     * userId and value are set to empty strings so that a new record never holds null in them.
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
     * A null argument is stored as null. Unlike the list setters, this has no fallback that
     * replaces it.
     */
    override fun k(userId: String?) {
        this.userId = userId
    }

    override fun d(): String? {
        return value
    }

    override fun c(value: String?) {
        this.value = value
    }

    override fun f1(): Boolean {
        return userCanInsertResults
    }

    override fun x1(userCanInsertResults: Boolean) {
        this.userCanInsertResults = userCanInsertResults
    }

    override fun C(): Boolean {
        return userCanChangeSettings
    }

    override fun W0(userCanChangeSettings: Boolean) {
        this.userCanChangeSettings = userCanChangeSettings
    }

    override fun B1(): Boolean {
        return userCanChangeTeams
    }

    override fun J1(userCanChangeTeams: Boolean) {
        this.userCanChangeTeams = userCanChangeTeams
    }

    override fun c2(): Boolean {
        return userCanChangePermissions
    }

    override fun z(userCanChangePermissions: Boolean) {
        this.userCanChangePermissions = userCanChangePermissions
    }
}
