package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.a2_2
import java.util.TimeZone
import java.util.UUID
import proxy.ObjectProxy

/**
 * A game record whose constructor fills in defaults for id, text fields, lists, limits and time
 * zone.
 */
open class GameRecord: RealmObject(), a2_2 {
    var gameKey: String? = null
        private set
    var title: String? = null
        private set
    var status: String? = null
        private set
    var active: Boolean = false
        private set
    /**
     * Weights, scores and period have public setters; the other fields change only through the
     * interface methods.
     */
    var weights: RealmList<Int>? = null
    var venue: String? = null
        private set
    var court: String? = null
        private set
    var maxPlayers: Int = 0
        private set
    var minPlayers: Int = 0
        private set
    var ranks: RealmList<Int>? = null
        private set
    var notes: String? = null
        private set
    var locked: Boolean = false
        private set
    var closed: Boolean = false
        private set
    var shared: Boolean = false
        private set
    var minutes: Int = 0
        private set
    var seconds: Int = 0
        private set
    var timeZone: String? = null
        private set
    var sessions: RealmList<SessionRecord>? = null
        private set
    var players: RealmList<String>? = null
        private set
    var standings: RealmList<StandingRecord>? = null
        private set
    var startTimes: RealmList<Long>? = null
        private set
    var endTimes: RealmList<Long>? = null
        private set
    var scores: RealmList<Int>? = null
    var tags: RealmList<TagRecord>? = null
        private set
    var settings: RealmList<SettingsRecord>? = null
        private set
    var homeScore: Int = 0
        private set
    var awayScore: Int = 0
        private set
    var extraTime: Int = 0
        private set
    var period: Int = 0
    var finished: Boolean = false
        private set


    init {
        // Context injection happens only for proxy instances. The defaults below are then applied
        // to every new record.
        if (this is ObjectProxy) {
            injectContext()
        }
        // Each new game gets a random UUID key.
        val gameId = UUID.randomUUID().toString()
        a(gameId)
        j1("")
        Z("")
        // Sessions, standings and settings start as empty, non-null lists.
        R1(RealmList())
        S1(RealmList())
        t(RealmList())
        // Scores start as [0] and weights as [4], both single-element lists rather than empty
        // ones.
        l2(RealmList(0))
        d1(RealmList(4))
        // Max players defaults to 3. Min players is not set here and stays 0.
        a1(3)
        // Ranks default to the three values 3, 1 and 0.
        H1(RealmList(3,1,0))
        J0("")
        // Players starts with the single entry "Court 1", while court itself is set to an empty
        // string on the next line.
        n2(RealmList("Court 1"))
        // Start and end times start empty, so their lengths match until entries are added.
        P(RealmList())
        r1(RealmList())
        // The time zone is captured from the device default at construction and does not follow
        // later changes to that default.
        L(TimeZone.getDefault().id)
        s0("")
        // Tags start as an empty list, so the list is non-null after construction.
        i2(RealmList())
    }

    override fun b():String? {
        return gameKey
    }

    override fun a(id: String?) {
        gameKey = id
    }

    override fun x0(): String? {
        return title
    }

    override fun j1(title: String?) {
        this.title = title
    }

    override fun q2(): String? {
        return status
    }

    override fun l0(status: String?) {
        this.status = status
    }

    override fun g0(): Boolean {
        return active
    }

    override fun B(active: Boolean) {
        this.active = active
    }

    override fun v1(): String? {
        return venue
    }

    override fun Z(venue: String?) {
        this.venue = venue
    }

    override fun G0(): String? {
        return court
    }

    override fun J0(court: String?) {
        this.court = court
    }

    override fun y(): Int {
        return maxPlayers
    }

    override fun a1(maxPlayers: Int) {
        this.maxPlayers = maxPlayers
    }

    override fun x(): Int {
        return minPlayers
    }

    override fun b1(minPlayers: Int) {
        this.minPlayers = minPlayers
    }

    override fun E(): RealmList<Int>? {
        return ranks
    }

    override fun H1(ranks: RealmList<Int>?) {
        this.ranks = ranks
    }

    override fun R0(): String? {
        return notes
    }

    override fun s0(notes: String?) {
        this.notes = notes
    }

    override fun E0(): Boolean {
        return locked
    }

    override fun b2(locked: Boolean) {
        this.locked = locked
    }

    override fun A0(): Boolean {
        return closed
    }

    override fun a2(closed: Boolean) {
        this.closed = closed
    }

    override fun M0(): Boolean {
        return shared
    }

    override fun Q0(shared: Boolean) {
        this.shared = shared
    }

    override fun u(): Int {
        return minutes
    }

    override fun B0(minutes: Int) {
        this.minutes = minutes
    }

    override fun r0(): Int {
        return seconds
    }

    override fun Q(seconds: Int) {
        this.seconds = seconds
    }

    override fun G1(): String? {
        return timeZone
    }

    override fun L(timeZone: String?) {
        this.timeZone = timeZone
    }

    override fun s1(): RealmList<SessionRecord>? {
        return sessions
    }

    override fun R1(sessions: RealmList<SessionRecord>?) {
        this.sessions = sessions
    }

    override fun U0(): RealmList<String>? {
        return players
    }

    override fun n2(players: RealmList<String>?) {
        this.players = players
    }

    override fun K(): RealmList<StandingRecord>? {
        return standings
    }

    override fun S1(standings: RealmList<StandingRecord>?) {
        this.standings = standings
    }

    override fun L0(): RealmList<Long>? {
        return startTimes
    }

    override fun P(startTimes: RealmList<Long>?) {
        this.startTimes = startTimes
    }

    override fun F0(): RealmList<Long>? {
        return endTimes
    }

    override fun r1(endTimes: RealmList<Long>?) {
        this.endTimes = endTimes
    }

    override fun V(): RealmList<Int>? {
        return scores
    }

    override fun l2(scores: RealmList<Int>?) {
        this.scores = scores
    }

    override fun c0(): RealmList<TagRecord>? {
        return tags
    }

    override fun i2(tags: RealmList<TagRecord>?) {
        this.tags = tags
    }

    override fun c1(): RealmList<SettingsRecord>? {
        return settings
    }

    override fun t(settings: RealmList<SettingsRecord>?) {
        this.settings = settings
    }

    override fun r2(): RealmList<Int>? {
        return weights
    }

    override fun d1(weights: RealmList<Int>?) {
        this.weights = weights
    }

    override fun n1(): Int {
        return homeScore
    }

    override fun X(homeScore: Int) {
        this.homeScore = homeScore
    }

    override fun e0(): Int {
        return awayScore
    }

    override fun T(awayScore: Int) {
        this.awayScore = awayScore
    }

    override fun F1(): Int {
        return extraTime
    }

    override fun u1(extraTime: Int) {
        this.extraTime = extraTime
    }

    override fun t0(): Int {
        return period
    }

    override fun z0(period: Int) {
        this.period = period
    }

    override fun C1(): Boolean {
        return finished
    }

    override fun n0(finished: Boolean) {
        this.finished = finished
    }
}
