package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import io.realm.StandingRecordRealmProxyInterface
import java.util.Comparator
import java.util.UUID
import io.realm.internal.RealmObjectProxy

/**
 * A standing record that also serves as a comparator for ordering other standing records. The
 * instance's own fields are not used in comparison.
 */
open class StandingRecord: RealmObject(), Comparator<Any?>, StandingRecordRealmProxyInterface {
    @PrimaryKey @RealmField("_id")
    var id:String? = null
        private set
    var name: String? = null
    var teamCode: String? = null
        private set
    var settingsId: String? = null
    var teamId: Int = 0
    var group: Int = 0
    var extraPoints: Int = 0
    var points: Int = 0
    var goalsFor: Int = 0
    var groupPosition: Int = 0
    var pointsPerGame: RealmList<Int> = RealmList()
    var goalsAgainst: Int = 0
    var goalDifference: Int = 0

    init {
        // Context injection happens only for proxy instances. A fresh random id, an empty
        // settingsId and an empty points history are then set.
        if (this is RealmObjectProxy) {
            injectContext()
        }
        val newId = UUID.randomUUID().toString()
        a(newId)
        o("")
        K1(RealmList())
    }

    override fun compare(other1: Any?, other2: Any?): Int {
        // Both arguments must be StandingRecord instances; anything else, including null, throws
        // ClassCastException.
        val teamA: StandingRecord = other1 as StandingRecord
        val teamB: StandingRecord = other2 as StandingRecord

        // Ordering uses group ascending first, then points descending, then goal difference
        // descending, and finally goals for descending.
        return when {
            (teamA.h1() == teamB.h1()) -> when {
            (teamB.j() == teamA.j()) -> when {
                (teamB.g2() - teamB.t2() != teamA.g2() - teamA.t2()) -> {
                       (teamB.g2() - teamB.t2()) - (teamA.g2() - teamA.t2())
                }
                   else -> {
                       // When every earlier key ties, equal goals for give 0 and the two records are
                       // treated as equal.
                       teamB.g2() - teamA.g2()
                   }
            }

            else -> {
                teamB.j() - teamA.j()
            }
        }

        else -> {
            // The group alone decides the order when it differs, with the lower group placed first.
            teamA.h1() - teamB.h1()
        }
    }
    }

    /**
     * settingsId has a public setter as well as this override.
     */
    override fun o(settingsId: String?) {
        this.settingsId = settingsId
    }

    override fun p(): String? {
        return settingsId
    }

    override fun m0(): Int {
        return teamId
    }

    override fun o1(teamId: Int) {
        this.teamId = teamId
    }

    override fun h0(group: Int) {
        this.group = group
    }

    override fun h1(): Int {
        return group
    }

    override fun N0(): Int {
        return extraPoints
    }

    override fun U(extraPoints: Int) {
        this.extraPoints = extraPoints
    }

    override fun j(): Int {
        return points
    }

    override fun m(points: Int) {
        this.points = points
    }

    override fun D(): Int {
        return goalDifference
    }

    override fun v0(goalDifference: Int) {
        this.goalDifference = goalDifference
    }

    override fun g2(): Int {
        return goalsFor
    }

    override fun R(goalsFor: Int) {
        this.goalsFor = goalsFor
    }

    override fun P1(): Int {
        return groupPosition
    }

    override fun v(groupPosition: Int) {
        this.groupPosition = groupPosition
    }

    override fun U1(): RealmList<Int>? {
        return pointsPerGame
    }

    override fun K1(pointsPerGame: RealmList<Int>?) {
        this.pointsPerGame = pointsPerGame ?: RealmList()
    }

    override fun t2(): Int {
        return goalsAgainst
    }

    override fun E1(goalsAgainst: Int) {
        this.goalsAgainst = goalsAgainst
    }

    override fun b(): String? {
        return id
    }

    /**
     * Replacing the id here overwrites the UUID assigned at construction.
     */
    override fun a(value: String?) {
        id = value
    }

    override fun a0(): String? {
        return name
    }

    override fun X0(name: String?) {
        this.name = name
    }

    override fun X1(): String? {
        return teamCode
    }

    override fun T0(value: String?) {
        teamCode = value
    }
}
