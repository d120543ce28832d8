/*
 * Brings a tournament's stored GameRecord in line with an edited copy of it. Construction opens
 * the tournament Realm asynchronously. The callback looks up the managed record by id, takes
 * detached copies of it and its standings, and sets the change flags by comparing the edited
 * record with the stored copy. The flags then pick which steps run on the managed record: a full
 * rebuild of matches and standings, fresh score slots, reapplied scores and group standings,
 * Bridge runs, referee assignment and cleanup of multi_sport matches. All fields keep their
 * defaults until the callback has run.
 */
package app.sync

import ads.AdsUtils
import ads.RebuildCheck
import app.base.QueryFactory
import ads.CryptoUtils
import app.db.support.Bridge
import app.encoding.GroupStandings
import app.model.GameRecord
import app.model.OptionalScoreRecord
import app.model.StandingRecord
import app.model3.MatchRound
import app.realm.ResetRealmCallback
import app.session.ScheduleFactory
import app.util.AppUtils
import io.realm.Realm
import io.realm.RealmList
import java.util.TimeZone

/**
 * All work happens in init. The change flags are filled from comparing schedule with stored, and
 * then the managed schedule is updated in place.
 */
class ScheduleUpdater(
    var schedule: GameRecord
) {
    /**
     * The live object for schedule.id in the opened realm, so edits below change the stored data
     * directly. It is null when the realm is null or no record has that id.
     */
    var managedSchedule: GameRecord? = null

    /**
     * Set when the stored record has no matches or RebuildCheck asks for a rebuild. Besides the
     * rebuild, it also forces new score slots, the Bridge run with false and referee assignment.
     */
    var rebuildEntries: Boolean = false

    /**
     * True when sets differ; every session's scores are then recreated.
     */
    var sizeChanged = false
    /**
     * True when points or rankingBasedOn differ; scores are then reapplied and group standings
     * recalculated per tab.
     */
    var timingChanged = false
    /**
     * True when any time, venue or played-out-place field differs, or when a team name differs at
     * the same position in lists of equal size.
     */
    var entriesChanged = false
    /**
     * True when finalsBreak differs; Bridge then runs with true.
     */
    var durationChanged = false
    /**
     * True when isTeamReferees or refereeString differs; referees are then reassigned.
     */
    var flagsChanged = false

    /**
     * Detached copies of the standings, taken before any rebuild so their names can be written
     * back onto the recreated standings.
     */
    var entries: List<StandingRecord>? = null

    init {
        val tournamentId = schedule.tournamentId ?: ""
        // Realm.getInstanceAsync hands the realm to the callback later, so the constructor returns
        // before any flag or field below is set.
        Realm.getInstanceAsync(CryptoUtils().openTournamentRealm(tournamentId), ResetRealmCallback { realm: Realm? ->
            val minRound = MatchRound.FIRST

            // With a null realm, managedSchedule, stored and entries all stay null and no step
            // below runs.
            managedSchedule = if (realm != null) {
                with(AppUtils) { realm.findGameById(schedule.id) }
            } else {
                null
            }

            // Local copies of the fields let the compiler smart-cast them inside the lambda.
            val managedSchedule = managedSchedule
            val stored = if (managedSchedule != null && realm != null) {
                // copyFromRealm gives a detached snapshot, so the comparisons below keep seeing
                // the old values while managedSchedule is edited.
                realm.copyFromRealm(managedSchedule)
            } else {
                null
            }

            entries = if (managedSchedule != null && realm != null) {
                realm
                    .copyFromRealm(ScheduleFactory.standings(managedSchedule, minRound, 1))
            } else {
                null
            }

            val schedule = schedule

            val entries = entries

            if (stored != null) {
                // A rebuild is forced when stored has no sessions at all, even if RebuildCheck
                // would not ask for one.
                rebuildEntries = stored.matches
                    .isEmpty() || RebuildCheck(
                    stored, schedule
                ).isRequired()
                sizeChanged =
                    schedule
                        ?.sets != stored.sets
                timingChanged =
                    schedule
                        ?.points != stored.points
                            || schedule.rankingBasedOn != stored.rankingBasedOn
                entriesChanged =
                    schedule
                        ?.startTimes != stored.startTimes
                            || schedule.startTimes != stored.startTimes
                            || schedule.endTimes != stored.endTimes
                            || schedule.playTime != stored.playTime
                            || schedule.pause != stored.pause
                            || schedule.venues != stored.venues
                            || schedule.playedOutPlaces != stored.playedOutPlaces
                // Names are compared by position only when both lists have the same size or are
                // both null. For example, two lists of 4 teams that differ only at index 2 set
                // entriesChanged, while lists of 4 and 5 teams leave it untouched.
                val oldTeams = schedule
                    ?.standings
                val newTeams = stored.standings
                if (oldTeams?.size == newTeams?.size) {
                    val teamCount = if (oldTeams != null) oldTeams.size else 0
                    for (i in 0 until teamCount) {
                        val oldTeam = oldTeams?.get(i)
                        val newTeam = newTeams?.get(i)
                        if (oldTeam?.name != newTeam?.name) {
                            entriesChanged = true
                        }
                    }
                }
                durationChanged =
                    schedule
                        ?.finalsBreak != stored.finalsBreak
                flagsChanged =
                    schedule
                        ?.isTeamReferees != stored.isTeamReferees
                            || schedule.refereeString != stored.refereeString

                if (managedSchedule != null) {
                    if (rebuildEntries) {
                        // Scores are deleted before their matches, because deleting a match leaves
                        // its score objects in the realm.
                        val sessions = managedSchedule.matches
                        for (session in sessions) {
                            session.scores.deleteAllFromRealm()
                        }

                        managedSchedule.matches.deleteAllFromRealm()

                        val standings = managedSchedule
                            .standings
                        standings.deleteAllFromRealm()

                        // Once the old matches and standings are gone, the strategy chosen for
                        // this record runs update, then prepare, then configure, with the saved
                        // team names restored between prepare and configure.
                        ScheduleFactory
                            .strategyFor(
                                managedSchedule
                            )
                            .update(
                                managedSchedule
                            )
                        ScheduleFactory
                            .strategyFor(
                                managedSchedule
                            )
                            .prepare(
                                managedSchedule
                            )

                        // Names go back by index, and only where both the new standings and
                        // numberOfTeams reach that index. For example, 6 saved entries with 4 new
                        // standings rename only the first 4.
                        entries?.forEachIndexed { index, entry ->
                            if (index < managedSchedule.standings.size && index < managedSchedule.numberOfTeams) {
                                val standing = managedSchedule.standings
                                    .get(index)
                                standing?.name = entry.name
                            }
                        }

                        ScheduleFactory
                            .strategyFor(
                                managedSchedule
                            )
                            .configure(
                                managedSchedule
                            )
                    }

                    // Fetched after the rebuild so it sees the recreated matches; the same list is
                    // used for referee assignment below.
                    val sessions = QueryFactory.sessionsFor(
                        managedSchedule
                    )
                    if ((sizeChanged || rebuildEntries)) {
                        for (session in sessions) {
                            session.scores.deleteAllFromRealm()

                            session.scores.clear()

                            // Each session gets one new score per set, indexed from 0; for
                            // example, sets = 3 gives indexes 0, 1 and 2.
                            for (index in 0 until managedSchedule
                                .sets) {
                                val score = OptionalScoreRecord()

                                score.index = (index)
                                session.scores.add(score)
                            }
                        }
                    }

                    if (timingChanged) {
                        // A null result leaves lastTab at 0, so tab 0 is still visited.
                        val lastTab =
                            managedSchedule.matches.max("tab")?.toInt() ?: 0
                        val factory = ScheduleFactory
                            .strategyFor(
                                managedSchedule
                            )
                        // The range is inclusive, so lastTab + 1 tabs are visited.
                        for (tab in 0..lastTab) {
                            val round = factory
                                .stageType(
                                    managedSchedule,
                                    tab
                                )

                            val sessions = factory
                                .matchesForGroup(
                                    managedSchedule,
                                    tab
                                )

                            sessions?.let {
                                for (session in it) {
                                    factory
                                        .applyMatchScores(
                                            managedSchedule,
                                            session
                                        )
                                }
                            }

                            // Only first-round and second-round tabs get their group standings
                            // recalculated.
                            if (round == minRound || round == MatchRound.SECOND) {
                                val standings = GroupStandings(
                                    managedSchedule,
                                    round, tab
                                )

                                standings.recalculate()
                            }
                        }
                    }

                    if (entriesChanged || rebuildEntries) {
                        // The record's time zone is set to the device default before Bridge runs.
                        if (managedSchedule.timeZone != TimeZone.getDefault().id) {
                            managedSchedule.timeZone = TimeZone.getDefault().id
                        }

                        // A failure in Bridge is printed and does not stop the later steps.
                        try {
                            Bridge(
                                managedSchedule,
                                false
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    if (durationChanged) {
                        try {
                            Bridge(
                                managedSchedule,
                                true
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    if (flagsChanged || rebuildEntries) {
                        try {
                            AdsUtils.assignReferees(
                                managedSchedule,
                                sessions
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // For multi_sport records, matches whose maxRanking is -1 are deleted last,
                    // after every other step.
                    if (managedSchedule.type == "multi_sport") {
                        val query = managedSchedule
                            .matches
                            .where()
                        query.equalTo(
                            "maxRanking",
                            -1
                        )
                        val results = query
                            .findAll()
                        if (results.size > 0) {
                            results.deleteAllFromRealm()
                        }
                    }
                }
            }
        })
    }
}
