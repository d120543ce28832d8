package app.model

import io.realm.RealmObject
import io.realm.w1_2
import proxy.ObjectProxy

open class SettingsRecord: RealmObject(), w1_2 {
    var key: String? = null
        private set
    var value: String? = null
        private set
    var enabled: Boolean = false
        private set
    var visible: Boolean = false
        private set
    var locked: Boolean = false
        private set
    var archived: Boolean = false
        private set

    /**
     * Key and value are set to empty strings so that a new record never holds null in them.
     */
    init {
        if (this is ObjectProxy) {
            // Context injection happens only when this is a proxy instance.
            injectContext()
        }
        k("")
        c("")
    }

    override fun n(): String? {
        return key
    }

    override fun k(key: String?) {
        this.key = key
    }

    override fun d(): String? {
        return value
    }

    override fun c(value: String?) {
        this.value = value
    }

    /**
     * The flags below all default to false. Each getter reads the backing field directly.
     */
    override fun f1(): Boolean {
        return enabled
    }

    override fun x1(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun C(): Boolean {
        return visible
    }

    override fun W0(visible: Boolean) {
        this.visible = visible
    }

    override fun B1(): Boolean {
        return locked
    }

    override fun J1(locked: Boolean) {
        this.locked = locked
    }

    override fun c2(): Boolean {
        return archived
    }

    override fun z(archived: Boolean) {
        this.archived = archived
    }
}
