/*
 * Defines the stored record for one competition: its identity, format settings, scheduling values
 * and lists of matches, standings, sports and per-user settings. Every field has a short-named
 * getter and setter pair from the generated proxy interface. The init block fills in defaults
 * through those setters rather than through the fields. Order matters at construction: proxy
 * context is injected first, then a random UUID id and the default values are written. List
 * setters turn a null argument into a new empty list.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import io.realm.GameRecordRealmProxyInterface
import java.util.TimeZone
import java.util.UUID
import io.realm.internal.RealmObjectProxy

/**
 * Implements the proxy interface by hand: each getter returns its backing field and each setter
 * writes it, with no validation or range checks.
 */
open class GameRecord: RealmObject(), GameRecordRealmProxyInterface {
    /**
     * Primary key, stored under the column name "_id". The lookups in AppUtils query that name,
     * not "id".
     */
    @PrimaryKey @RealmField("_id")
    var id: String? = null
        /**
         * Only the class itself can write this field, so outside code changes the id only through
         * a(), which the init block also uses to assign a fresh UUID.
         */
        private set
    var competitionName: String? = null
    var type: String? = null
    var active: Boolean = false
    /**
     * Group counts, teams in finals and period have public setters; the other fields change only
     * through the interface methods.
     */
    var numberOfGroups: RealmList<Int> = RealmList()
    /**
     * The init block starts this as an empty string, as it does competitionName, rankingBasedOn
     * and tournamentId.
     */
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
    /**
     * Holds a TimeZone ID string, which init sets to the JVM default zone's ID.
     */
    var timeZone: String? = null
    /**
     * The init block does not set this, so it is null on a new record, and only the class itself
     * can assign it.
     */
    var exportSettings: String? = null
        private set
    /**
     * The setter is private, so outside code replaces the match list through R1() or edits its
     * contents in place.
     */
    var matches: RealmList<SessionRecord> = RealmList()
        private set
    var venues: RealmList<String> = RealmList()
    var standings: RealmList<StandingRecord> = RealmList()
        private set
    /**
     * Both time lists start empty in init. startTimes has a private setter, while endTimes can be
     * assigned directly.
     */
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
    /**
     * Outside code can write this only through z0(). The init block leaves it at 0.
     */
    var period: Int = 0
        private set
    var isTeamReferees: Boolean = false


    /**
     * Runs once per instance. injectContext is called only for proxy instances, and all the
     * defaults below go through the interface setters.
     */
    init {
        if (this is RealmObjectProxy) {
            injectContext()
        }
        // A new random UUID string on each construction, so two records created in a row get
        // different ids.
        val newId = UUID.randomUUID().toString()
        a(newId)
        j1("")
        Z("")
        // Matches, standings and settings start as empty, non-null lists.
        R1(RealmList())
        S1(RealmList())
        t(RealmList())
        // Teams in finals start as [0] and the group counts as [4], both single-element lists
        // rather than empty ones.
        l2(RealmList(0))
        d1(RealmList(4))
        // The team count defaults to 3. Teams in the intermediate round are not set here and stay 0.
        a1(3)
        // Points for a win, a draw and a loss default to 3, 1 and 0.
        H1(RealmList(3,1,0))
        J0("")
        // Venues start with the single entry "Court 1", after rankingBasedOn is set to an empty
        // string on the line before.
        n2(RealmList("Court 1"))
        P(RealmList())
        r1(RealmList())
        // The default zone is read at construction time, so a later change of the device zone does
        // not update records that already exist.
        L(TimeZone.getDefault().id)
        s0("")
        // Sports start as an empty list, so the list is non-null after construction.
        i2(RealmList())
    }

    override fun b():String? {
        return id
    }

    /**
     * Replaces the UUID set at construction. Because this is the primary key, the value must be
     * unique among stored records.
     */
    override fun a(id: String?) {
        this.id = id
    }

    override fun x0(): String? {
        return competitionName
    }

    override fun j1(competitionName: String?) {
        this.competitionName = competitionName
    }

    override fun q2(): String? {
        return type
    }

    override fun l0(type: String?) {
        this.type = type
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

    override fun Z(refereeString: String?) {
        this.refereeString = refereeString
    }

    override fun G0(): String? {
        return rankingBasedOn
    }

    override fun J0(rankingBasedOn: String?) {
        this.rankingBasedOn = rankingBasedOn
    }

    override fun y(): Int {
        return numberOfTeams
    }

    override fun a1(numberOfTeams: Int) {
        this.numberOfTeams = numberOfTeams
    }

    override fun x(): Int {
        return teamsInIntermediate
    }

    override fun b1(teamsInIntermediate: Int) {
        this.teamsInIntermediate = teamsInIntermediate
    }

    override fun E(): RealmList<Int>? {
        return points
    }

    override fun H1(points: RealmList<Int>?) {
        // A null argument becomes a new empty list rather than null. For example, H1(null) leaves
        // points empty, not [3,1,0].
        this.points = points ?: RealmList()
    }

    override fun R0(): String? {
        return tournamentId
    }

    override fun s0(tournamentId: String?) {
        this.tournamentId = tournamentId
    }

    override fun E0(): Boolean {
        return isSecondLeg
    }

    override fun b2(isSecondLeg: Boolean) {
        this.isSecondLeg = isSecondLeg
    }

    override fun A0(): Boolean {
        return secondStageActivated
    }

    override fun a2(secondStageActivated: Boolean) {
        this.secondStageActivated = secondStageActivated
    }

    override fun M0(): Boolean {
        return eliminationActivated
    }

    override fun Q0(eliminationActivated: Boolean) {
        this.eliminationActivated = eliminationActivated
    }

    override fun u(): Int {
        return finalsBreak
    }

    override fun B0(finalsBreak: Int) {
        this.finalsBreak = finalsBreak
    }

    override fun r0(): Int {
        return pause
    }

    override fun Q(pause: Int) {
        this.pause = pause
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

    override fun R1(matches: RealmList<SessionRecord>?) {
        this.matches = matches ?: RealmList()
    }

    override fun U0(): RealmList<String>? {
        return venues
    }

    override fun n2(venues: RealmList<String>?) {
        this.venues = venues ?: RealmList()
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

    override fun l2(teamsInFinals: RealmList<Int>?) {
        // l2(null) leaves teamsInFinals empty rather than holding the [0] that the init block
        // sets.
        this.teamsInFinals = teamsInFinals ?: RealmList()
    }

    override fun c0(): RealmList<TagRecord>? {
        return sports
    }

    override fun i2(sports: RealmList<TagRecord>?) {
        this.sports = sports ?: RealmList()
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

    override fun d1(numberOfGroups: RealmList<Int>?) {
        // d1(null) gives an empty list, not the [4] default.
        this.numberOfGroups = numberOfGroups ?: RealmList()
    }

    override fun n1(): Int {
        return sets
    }

    override fun X(sets: Int) {
        this.sets = sets
    }

    override fun e0(): Int {
        return playTime
    }

    override fun T(playTime: Int) {
        this.playTime = playTime
    }

    override fun F1(): Int {
        return playedOutPlaces
    }

    override fun u1(playedOutPlaces: Int) {
        this.playedOutPlaces = playedOutPlaces
    }

    override fun t0(): Int {
        return period
    }

    override fun z0(period: Int) {
        // Because the Kotlin setter of period is private, this is the only way to set it from
        // outside the class.
        this.period = period
    }

    override fun C1(): Boolean {
        return isTeamReferees
    }

    override fun n0(isTeamReferees: Boolean) {
        this.isTeamReferees = isTeamReferees
    }
}
