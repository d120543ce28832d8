package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import io.realm.SessionRecordRealmProxyInterface
import java.util.UUID
import io.realm.internal.RealmObjectProxy

/**
 * Each new match receives a fresh random UUID id at construction.
 */
open class SessionRecord: RealmObject(), SessionRecordRealmProxyInterface {
    @PrimaryKey @RealmField("_id")
    var id: String? = null
        private set
    /**
     * Title has a public setter, unlike the other fields, which change only through the interface
     * methods.
     */
    var title: String? = null
    var tab: Int = 0
    var team1id: Int = 0
    var maxRanking: Int = 0
    var round: String? = null
    var sortOrder: Int = 0
    var team2id: Int = 0
    var team1: String? = null
    var team2: String? = null
    var venue: String? = null
    var points1: Int = 0
    var points2: Int = 0
    var date: Long = 0
    var referee: String? = null

    var settingsId: String? = null
    var refereeId: String? = null
    var scores: RealmList<OptionalScoreRecord> = RealmList()

    init {
        // Context injection happens only for proxy instances.
        if (this is RealmObjectProxy) {
            injectContext()
        }
        // A fresh id is generated for every construction, so two new matches never share an
        // id.
        val newId = UUID.randomUUID().toString()
        a(newId)
        o("")
        // team1id and team2id start at -1 rather than 0, so no team is set yet (0 is the first
        // team).
        T1(-1)
        q0(-1)
        // Scores start as an empty list, so the list is non-null after construction.
        I1(RealmList())
    }

    override fun b(): String? {
        return id
    }

    /**
     * Replacing the id here overwrites the UUID assigned at construction.
     */
    override fun a(id: String?){
        this.id = id
    }

    override fun p(): String? {
        return title
    }

    override fun o(title: String?) {
        this.title = title
    }

    override fun w0(): Int {
        return tab
    }

    override fun f0(tab: Int) {
        this.tab = tab
    }

    override fun y1(): Int {
        return maxRanking
    }

    override fun C0(maxRanking: Int) {
        this.maxRanking = maxRanking
    }

    override fun F(): Int {
        return team1id
    }

    override fun T1(team1id: Int) {
        this.team1id = team1id
    }

    override fun N1(): String? {
        return round
    }

    override fun S0(round: String?) {
        this.round = round
    }

    override fun V0(): Int {
        return sortOrder
    }

    override fun O(sortOrder: Int) {
        this.sortOrder = sortOrder
    }

    override fun Z0(): Int {
        return team2id
    }

    override fun q0(team2id: Int) {
        this.team2id = team2id
    }

    override fun K0(): String? {
        return team1
    }

    override fun L1(team1: String?) {
        this.team1 = team1
    }

    override fun d0(): String? {
        return team2
    }

    override fun j2(team2: String?) {
        this.team2 = team2
    }

    override fun u0(): String? {
        return venue
    }

    override fun m2(venue: String?) {
        this.venue = venue
    }

    override fun N(): Int {
        return points1
    }

    override fun S(points1: Int) {
        this.points1 = points1
    }

    override fun W1(): Int {
        return points2
    }

    override fun G(points2: Int) {
        this.points2 = points2
    }

    override fun e1(): Long {
        return date
    }

    override fun Y(date: Long) {
        this.date = date
    }

    override fun m1(): String? {
        return referee
    }

    override fun h2(referee: String?) {
        this.referee = referee
    }

    override fun s2(): String? {
        return settingsId
    }

    override fun w(settingsId: String?) {
        this.settingsId = settingsId
    }

    override fun b0(): String? {
        return refereeId
    }

    override fun y0(refereeId: String?) {
        this.refereeId = refereeId
    }

    override fun A(): RealmList<OptionalScoreRecord>? {
        return scores
    }

    override fun I1(scores: RealmList<OptionalScoreRecord>?) {
        this.scores = scores ?: RealmList()
    }
}
