package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.u1_2
import proxy.ObjectProxy

open class TagRecord: RealmObject(), u1_2 {
    var name: String? = null
        private set
    var label: String? = null
        private set
    var active: Boolean = false
        private set
    var hidden: Boolean = false
        private set
    var ids: RealmList<Int>? = null
        private set

    /**
     * Context injection happens only for proxy instances. The ids list is then always replaced
     * with a fresh empty list, so it is non-null after construction.
     */
    init {
        if (this is ObjectProxy) {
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
        return active
    }

    override fun D1(active: Boolean) {
        this.active = active
    }

    override fun Z1(): Boolean {
        return hidden
    }

    override fun D0(hidden: Boolean) {
        this.hidden = hidden
    }

    override fun q1(): RealmList<Int>? {
        return ids
    }

    override fun I0(ids: RealmList<Int>?) {
        this.ids = ids
    }
}
