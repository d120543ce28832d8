/*
 * Embedded win, loss and draw counters. Their Kotlin setters are private, so outside code changes
 * them only through m(), Q1() and k2().
 */
package app.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass
import io.realm.ScoreRecordRealmProxyInterface
import io.realm.internal.RealmObjectProxy

@RealmClass(embedded = true)
open class ScoreRecord: RealmObject(), ScoreRecordRealmProxyInterface {
    var wins: Int = 0
        private set
    var losses: Int = 0
        private set
    var draws: Int = 0
        private set

    /**
     * The init block sets no defaults, so all three counts start at 0.
     */
    init {
        if (this is RealmObjectProxy) {
            injectContext()
        }
    }

    override fun j(): Int {
        return wins
    }

    /**
     * Any value is accepted, negative ones included, and it replaces the count rather than adding
     * to it.
     */
    override fun m(value: Int) {
        wins = value
    }

    override fun J(): Int {
        return losses
    }

    override fun Q1(losses: Int) {
        this.losses = losses
    }

    override fun O0(): Int {
        return draws
    }

    override fun k2(draws: Int) {
        this.draws = draws
    }

}
