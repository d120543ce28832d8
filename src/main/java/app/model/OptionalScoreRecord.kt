package app.model

import io.realm.RealmObject
import io.realm.s1_2
import proxy.ObjectProxy

/**
 * Level defaults to 0, while the start and end values start as null, meaning not set.
 */
open class OptionalScoreRecord: RealmObject(), s1_2  {
    var level: Int = 0
        private set
    var startValue: Int? = null
        private set
    var endValue: Int? = null
        private set
    init {
        // Context injection happens only when this instance is a proxy.
        if (this is ObjectProxy) {
            injectContext()
        }
    }

    override fun M(): Int {
        return level
    }

    override fun O1(level: Int) {
        this.level = level
    }

    override fun M1(): Int? {
        return startValue
    }

    override fun j0(startValue: Int?) {
        this.startValue = startValue
    }

    override fun H(): Int? {
        return endValue
    }

    override fun Y0(endValue: Int?) {
        this.endValue = endValue
    }
}
