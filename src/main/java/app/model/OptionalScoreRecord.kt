package app.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass
import io.realm.OptionalScoreRecordRealmProxyInterface
import proxy.ObjectProxy

/**
 * Level defaults to 0, while the start and end values start as null, meaning not set.
 */
@RealmClass(embedded = true)
open class OptionalScoreRecord: RealmObject(), OptionalScoreRecordRealmProxyInterface  {
    var index: Int = 0
    var score1: Int? = null
    var score2: Int? = null
    init {
        // Context injection happens only when this instance is a proxy.
        if (this is ObjectProxy) {
            injectContext()
        }
    }

    override fun M(): Int {
        return index
    }

    override fun O1(level: Int) {
        this.index = level
    }

    override fun M1(): Int? {
        return score1
    }

    override fun j0(startValue: Int?) {
        this.score1 = startValue
    }

    override fun H(): Int? {
        return score2
    }

    override fun Y0(endValue: Int?) {
        this.score2 = endValue
    }
}
