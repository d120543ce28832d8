package app.model

import io.realm.RealmObject
import io.realm.c2_2
import proxy.ObjectProxy

open class PreferenceRecord: RealmObject(), c2_2 {
    var key: String? = null
        private set
    var value: String? = null
        private set
    var enabled: Boolean = false
        private set
    var locked: Boolean = false
        private set
    var visible: Boolean = false
        private set
    var archived: Boolean = false
        private set

    /**
     * Context injection happens only for proxy instances. Key and value then start as empty
     * strings rather than null.
     */
    init {
        if (this is ObjectProxy) {
            injectContext()
        }
        k("")
        c("")
    }

    override fun n(): String? {
        return key
    }

    override fun k(keyEntry: String?) {
        key = keyEntry
    }

    /**
     * Unlike SettingsRecord, the setters here are named t1, w1, l1 and H0.
     */
    override fun P0(): Boolean {
        return enabled
    }

    override fun t1(enable: Boolean) {
        enabled = enable
    }

    override fun d(): String? {
        return value
    }

    override fun c(newValue: String?) {
        value = newValue
    }

    override fun A1(): Boolean {
        return visible
    }

    override fun w1(set: Boolean) {
        visible = set
    }

    override fun z1(): Boolean {
        return locked
    }

    override fun l1(set: Boolean) {
        locked = set
    }

    override fun p1(): Boolean {
        return archived
    }

    override fun H0(archive: Boolean) {
        archived = archive
    }
}
