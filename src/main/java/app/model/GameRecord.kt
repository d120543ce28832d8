package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import io.realm.GameRecordRealmProxyInterface
import java.util.TimeZone
import java.util.UUID
import proxy.ObjectProxy

/**
 * A game record whose constructor fills in defaults for id, text fields, lists, limits and time
 * zone.
 */
open class GameRecord: RealmObject(), GameRecordRealmProxyInterface {
    @PrimaryKey @RealmField("_id")
    var id: String? = null
        private set
    var competitionName: String? = null
    var type: String? = null
    var active: Boolean = false
    /**
     * Weights, scores and period have public setters; the other fields change only through the
     * interface methods.
     */
    var numberOfGroups: RealmList<Int> = RealmList()
    var refereeString: String? = null
    var rankingBasedOn: String? = null
    var numberOfTeams: Int = 0
    var teamsInIntermediate: Int = 0
    var points: RealmList<Int> = RealmList()
    var tournamentId: String? = null
    var isSecondLeg: Boolean = false
    var secondStageActivated: Boolean = false
    var eliminationActivated: Boolean = false
    var finalsBreak: Int = 0
    var pause: Int = 0
    var timeZone: String? = null
    var exportSettings: String? = null
        private set
    var matches: RealmList<SessionRecord> = RealmList()
        private set
    var venues: RealmList<String> = RealmList()
    var standings: RealmList<StandingRecord> = RealmList()
        private set
    var startTimes: RealmList<Long> = RealmList()
        private set
    var endTimes: RealmList<Long> = RealmList()
    var teamsInFinals: RealmList<Int> = RealmList()
    var sports: RealmList<TagRecord> = RealmList()
        private set
    var settings: RealmList<SettingsRecord> = RealmList()
    var sets: Int = 0
    var playTime: Int = 0
    var playedOutPlaces: Int = 0
    var period: Int = 0
        private set
    var isTeamReferees: Boolean = false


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
        return id
    }

    override fun a(id: String?) {
        this.id = id
    }

    override fun x0(): String? {
        return competitionName
    }

    override fun j1(title: String?) {
        this.competitionName = title
    }

    override fun q2(): String? {
        return type
    }

    override fun l0(status: String?) {
        this.type = status
    }

    override fun g0(): Boolean {
        return active
    }

    override fun B(active: Boolean) {
        this.active = active
    }

    override fun v1(): String? {
        return refereeString
    }

    override fun Z(venue: String?) {
        this.refereeString = venue
    }

    override fun G0(): String? {
        return rankingBasedOn
    }

    override fun J0(court: String?) {
        this.rankingBasedOn = court
    }

    override fun y(): Int {
        return numberOfTeams
    }

    override fun a1(maxPlayers: Int) {
        this.numberOfTeams = maxPlayers
    }

    override fun x(): Int {
        return teamsInIntermediate
    }

    override fun b1(minPlayers: Int) {
        this.teamsInIntermediate = minPlayers
    }

    override fun E(): RealmList<Int>? {
        return points
    }

    override fun H1(ranks: RealmList<Int>?) {
        this.points = ranks ?: RealmList()
    }

    override fun R0(): String? {
        return tournamentId
    }

    override fun s0(notes: String?) {
        this.tournamentId = notes
    }

    override fun E0(): Boolean {
        return isSecondLeg
    }

    override fun b2(locked: Boolean) {
        this.isSecondLeg = locked
    }

    override fun A0(): Boolean {
        return secondStageActivated
    }

    override fun a2(closed: Boolean) {
        this.secondStageActivated = closed
    }

    override fun M0(): Boolean {
        return eliminationActivated
    }

    override fun Q0(shared: Boolean) {
        this.eliminationActivated = shared
    }

    override fun u(): Int {
        return finalsBreak
    }

    override fun B0(minutes: Int) {
        this.finalsBreak = minutes
    }

    override fun r0(): Int {
        return pause
    }

    override fun Q(seconds: Int) {
        this.pause = seconds
    }

    override fun G1(): String? {
        return timeZone
    }

    override fun L(timeZone: String?) {
        this.timeZone = timeZone
    }

    override fun s1(): RealmList<SessionRecord>? {
        return matches
    }

    override fun R1(sessions: RealmList<SessionRecord>?) {
        this.matches = sessions ?: RealmList()
    }

    override fun U0(): RealmList<String>? {
        return venues
    }

    override fun n2(players: RealmList<String>?) {
        this.venues = players ?: RealmList()
    }

    override fun K(): RealmList<StandingRecord>? {
        return standings
    }

    override fun S1(standings: RealmList<StandingRecord>?) {
        this.standings = standings ?: RealmList()
    }

    override fun L0(): RealmList<Long>? {
        return startTimes
    }

    override fun P(startTimes: RealmList<Long>?) {
        this.startTimes = startTimes ?: RealmList()
    }

    override fun F0(): RealmList<Long>? {
        return endTimes
    }

    override fun r1(endTimes: RealmList<Long>?) {
        this.endTimes = endTimes ?: RealmList()
    }

    override fun V(): RealmList<Int>? {
        return teamsInFinals
    }

    override fun l2(scores: RealmList<Int>?) {
        this.teamsInFinals = scores ?: RealmList()
    }

    override fun c0(): RealmList<TagRecord>? {
        return sports
    }

    override fun i2(tags: RealmList<TagRecord>?) {
        this.sports = tags ?: RealmList()
    }

    override fun c1(): RealmList<SettingsRecord>? {
        return settings
    }

    override fun t(settings: RealmList<SettingsRecord>?) {
        this.settings = settings ?: RealmList()
    }

    override fun r2(): RealmList<Int>? {
        return numberOfGroups
    }

    override fun d1(weights: RealmList<Int>?) {
        this.numberOfGroups = weights ?: RealmList()
    }

    override fun n1(): Int {
        return sets
    }

    override fun X(homeScore: Int) {
        this.sets = homeScore
    }

    override fun e0(): Int {
        return playTime
    }

    override fun T(awayScore: Int) {
        this.playTime = awayScore
    }

    override fun F1(): Int {
        return playedOutPlaces
    }

    override fun u1(extraTime: Int) {
        this.playedOutPlaces = extraTime
    }

    override fun t0(): Int {
        return period
    }

    override fun z0(period: Int) {
        this.period = period
    }

    override fun C1(): Boolean {
        return isTeamReferees
    }

    override fun n0(finished: Boolean) {
        this.isTeamReferees = finished
    }
}
