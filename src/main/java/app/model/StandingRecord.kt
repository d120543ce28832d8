package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.e2_2
import java.util.Comparator
import java.util.UUID
import proxy.ObjectProxy

/**
 * A standing record that also serves as a comparator for ordering other standing records. The
 * instance's own fields are not used in comparison.
 */
open class StandingRecord: RealmObject(), Comparator<Any?>, e2_2 {
    var playerKey:String? = null
        private set
    var teamName: String? = null
        private set
    var teamCode: String? = null
        private set
    var playerName: String? = null
    var wins: Int = 0
        private set
    var points: Int = 0
        private set
    var goals: Int = 0
        private set
    var assists: Int = 0
        private set
    var fouls: Int = 0
        private set
    var rank: Int = 0
        private set
    var history: RealmList<Int>? = null
        private set
    var penalties: Int = 0
        private set
    var bonus: Int = 0
        private set

    init {
        // Context injection happens only for proxy instances. A fresh random player key, an empty
        // player name and an empty history list are then set.
        if (this is ObjectProxy) {
            injectContext()
        }
        val playerKey = UUID.randomUUID().toString()
        a(playerKey)
        o("")
        K1(RealmList())
    }

    override fun compare(other1: Any?, other2: Any?): Int {
        // Both arguments must be StandingRecord instances; anything else, including null, throws
        // ClassCastException.
        val teamA: StandingRecord = other1 as StandingRecord
        val teamB: StandingRecord = other2 as StandingRecord

        // Ordering uses points ascending first, then assists descending, then fouls minus
        // penalties descending, and finally fouls descending.
        return when {
            (teamA.h1() == teamB.h1()) -> when {
            (teamB.j() == teamA.j()) -> when {
                (teamB.g2() - teamB.t2() != teamA.g2() - teamA.t2()) -> {
                       (teamB.g2() - teamB.t2()) - (teamA.g2() - teamA.t2())
                }
                   else -> {
                       // When every earlier key ties, equal fouls give 0 and the two records are
                       // treated as equal.
                       teamB.g2() - teamA.g2()
                   }
            }

            else -> {
                teamB.j() - teamA.j()
            }
        }

        else -> {
            // Points alone decide the order when they differ, with fewer points placed first.
            teamA.h1() - teamB.h1()
        }
    }
    }

    /**
     * Player name has a public setter as well as this override.
     */
    override fun o(playerName: String?) {
        this.playerName = playerName
    }

    override fun p(): String? {
        return playerName
    }

    override fun m0(): Int {
        return wins
    }

    override fun o1(wins: Int) {
        this.wins = wins
    }

    override fun h0(points: Int) {
        this.points = points
    }

    override fun h1(): Int {
        return points
    }

    override fun N0(): Int {
        return goals
    }

    override fun U(goals: Int) {
        this.goals = goals
    }

    override fun j(): Int {
        return assists
    }

    override fun m(assists: Int) {
        this.assists = assists
    }

    override fun D(): Int {
        return bonus
    }

    override fun v0(bonus: Int) {
        this.bonus = bonus
    }

    override fun g2(): Int {
        return fouls
    }

    override fun R(fouls: Int) {
        this.fouls = fouls
    }

    override fun P1(): Int {
        return rank
    }

    override fun v(rank: Int) {
        this.rank = rank
    }

    override fun U1(): RealmList<Int>? {
        return history
    }

    override fun K1(history: RealmList<Int>?) {
        this.history = history
    }

    override fun t2(): Int {
        return penalties
    }

    override fun E1(penalties: Int) {
        this.penalties = penalties
    }

    override fun b(): String? {
        return playerKey
    }

    /**
     * Replacing the key here overwrites the UUID assigned at construction.
     */
    override fun a(key: String?) {
        playerKey = key
    }

    override fun a0(): String? {
        return teamName
    }

    override fun X0(name: String?) {
        teamName = name
    }

    override fun X1(): String? {
        return teamCode
    }

    override fun T0(code: String?) {
        teamCode = code
    }
}
