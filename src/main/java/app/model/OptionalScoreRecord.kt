/*
 * Stores one optional score pair for a match. It is embedded in its owner rather than stored on
 * its own, and SessionRecord keeps these in its scores list.
 */
package app.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass
import io.realm.OptionalScoreRecordRealmProxyInterface
import io.realm.internal.RealmObjectProxy

/**
 * Index defaults to 0, while the two scores start as null, meaning not set.
 */
@RealmClass(embedded = true)
open class OptionalScoreRecord: RealmObject(), OptionalScoreRecordRealmProxyInterface  {
    var index: Int = 0
    var score1: Int? = null
    var score2: Int? = null
    init {
        if (this is RealmObjectProxy) {
            injectContext()
        }
    }

    override fun M(): Int {
        return index
    }

    /**
     * index is a plain number that is not checked against the other entries in the list.
     */
    override fun O1(index: Int) {
        this.index = index
    }

    override fun M1(): Int? {
        return score1
    }

    /**
     * Passing null clears score1 back to not set.
     */
    override fun j0(score1: Int?) {
        this.score1 = score1
    }

    override fun H(): Int? {
        return score2
    }

    override fun Y0(score2: Int?) {
        this.score2 = score2
    }
}
