package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.y1_2
import java.util.UUID
import proxy.ObjectProxy

/**
 * Each new session receives a fresh random UUID token at construction.
 */
open class SessionRecord: RealmObject(), y1_2 {
    var token: String? = null
        private set
    /**
     * Label has a public setter, unlike the other fields, which change only through the interface
     * methods.
     */
    var label: String? = null
    var score: Int = 0
        private set
    var gameCount: Int = 0
        private set
    var bonus: Int = 0
        private set
    var nickname: String? = null
        private set
    var rank: Int = 0
        private set
    var maxScore: Int = 0
        private set
    var city: String? = null
        private set
    var region: String? = null
        private set
    var country: String? = null
        private set
    var level: Int = 0
        private set
    var streak: Int = 0
        private set
    var timestamp: Long = 0
        private set
    var note: String? = null
        private set

    var email: String? = null
        private set
    var device: String? = null
        private set
    var entries: RealmList<OptionalScoreRecord>? = null
        private set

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
        return token
    }

    /**
     * Replacing the token here overwrites the UUID assigned at construction.
     */
    override fun a(token: String?){
        this.token = token
    }

    override fun p(): String? {
        return label
    }

    override fun o(label: String?) {
        this.label = label
    }

    override fun w0(): Int {
        return score
    }

    override fun f0(score: Int) {
        this.score = score
    }

    override fun y1(): Int {
        return bonus
    }

    override fun C0(bonus: Int) {
        this.bonus = bonus
    }

    override fun F(): Int {
        return gameCount
    }

    override fun T1(gameCount: Int) {
        this.gameCount = gameCount
    }

    override fun N1(): String? {
        return nickname
    }

    override fun S0(nickname: String?) {
        this.nickname = nickname
    }

    override fun V0(): Int {
        return rank
    }

    override fun O(rank: Int) {
        this.rank = rank
    }

    override fun Z0(): Int {
        return maxScore
    }

    override fun q0(maxScore: Int) {
        this.maxScore = maxScore
    }

    override fun K0(): String? {
        return city
    }

    override fun L1(city: String?) {
        this.city = city
    }

    override fun d0(): String? {
        return region
    }

    override fun j2(region: String?) {
        this.region = region
    }

    override fun u0(): String? {
        return country
    }

    override fun m2(country: String?) {
        this.country = country
    }

    override fun N(): Int {
        return level
    }

    override fun S(level: Int) {
        this.level = level
    }

    override fun W1(): Int {
        return streak
    }

    override fun G(streak: Int) {
        this.streak = streak
    }

    override fun e1(): Long {
        return timestamp
    }

    override fun Y(timestamp: Long) {
        this.timestamp = timestamp
    }

    override fun m1(): String? {
        return note
    }

    override fun h2(note: String?) {
        this.note = note
    }

    override fun s2(): String? {
        return email
    }

    override fun w(email: String?) {
        this.email = email
    }

    override fun b0(): String? {
        return device
    }

    override fun y0(device: String?) {
        this.device = device
    }

    override fun A(): RealmList<OptionalScoreRecord>? {
        return entries
    }

    override fun I1(entries: RealmList<OptionalScoreRecord>?) {
        this.entries = entries
    }
}
