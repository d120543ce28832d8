package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import io.realm.SessionRecordRealmProxyInterface
import java.util.UUID
import proxy.ObjectProxy

/**
 * Each new session receives a fresh random UUID token at construction.
 */
open class SessionRecord: RealmObject(), SessionRecordRealmProxyInterface {
    @PrimaryKey @RealmField("_id")
    var id: String? = null
        private set
    /**
     * Label has a public setter, unlike the other fields, which change only through the interface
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
        if (this is ObjectProxy) {
            injectContext()
        }
        // A fresh token is generated for every construction, so two new sessions never share a
        // token.
        val tokenId = UUID.randomUUID().toString()
        a(tokenId)
        o("")
        // Game count and max score start at -1 rather than 0, so they are distinguishable from a
        // real zero.
        T1(-1)
        q0(-1)
        // Entries start as an empty list, so the list is non-null after construction.
        I1(RealmList())
    }

    override fun b(): String? {
        return id
    }

    /**
     * Replacing the token here overwrites the UUID assigned at construction.
     */
    override fun a(token: String?){
        this.id = token
    }

    override fun p(): String? {
        return title
    }

    override fun o(label: String?) {
        this.title = label
    }

    override fun w0(): Int {
        return tab
    }

    override fun f0(score: Int) {
        this.tab = score
    }

    override fun y1(): Int {
        return maxRanking
    }

    override fun C0(bonus: Int) {
        this.maxRanking = bonus
    }

    override fun F(): Int {
        return team1id
    }

    override fun T1(gameCount: Int) {
        this.team1id = gameCount
    }

    override fun N1(): String? {
        return round
    }

    override fun S0(nickname: String?) {
        this.round = nickname
    }

    override fun V0(): Int {
        return sortOrder
    }

    override fun O(rank: Int) {
        this.sortOrder = rank
    }

    override fun Z0(): Int {
        return team2id
    }

    override fun q0(maxScore: Int) {
        this.team2id = maxScore
    }

    override fun K0(): String? {
        return team1
    }

    override fun L1(city: String?) {
        this.team1 = city
    }

    override fun d0(): String? {
        return team2
    }

    override fun j2(region: String?) {
        this.team2 = region
    }

    override fun u0(): String? {
        return venue
    }

    override fun m2(country: String?) {
        this.venue = country
    }

    override fun N(): Int {
        return points1
    }

    override fun S(level: Int) {
        this.points1 = level
    }

    override fun W1(): Int {
        return points2
    }

    override fun G(streak: Int) {
        this.points2 = streak
    }

    override fun e1(): Long {
        return date
    }

    override fun Y(timestamp: Long) {
        this.date = timestamp
    }

    override fun m1(): String? {
        return referee
    }

    override fun h2(note: String?) {
        this.referee = note
    }

    override fun s2(): String? {
        return settingsId
    }

    override fun w(email: String?) {
        this.settingsId = email
    }

    override fun b0(): String? {
        return refereeId
    }

    override fun y0(device: String?) {
        this.refereeId = device
    }

    override fun A(): RealmList<OptionalScoreRecord>? {
        return scores
    }

    override fun I1(entries: RealmList<OptionalScoreRecord>?) {
        this.scores = entries ?: RealmList()
    }
}
