/*
 * Runs a multi-sport tournament stage where teams play several sports in a first round of groups,
 * followed by a second round for a smaller set of teams when more than one is configured. reset
 * seeds the team counts, group sizes and sports that prepare and update then read: prepare
 * generates one session per sport and game slot, and update builds the standings for both rounds.
 * Each session's tab indexes the sports ordered first-round then second-round, and stageType,
 * matchesForStage and applyMatchScores all split or look up sports by that order. applyMatchScores
 * turns a score margin into points using the sport's margin thresholds.
 */
package app.format

import app.core.RealmHolder
import app.launcher.Rounds.Companion.getString
import app.model.GameRecord
import app.model.SessionRecord
import app.model.TagRecord
import app.model.StandingRecord as TeamRecord
import app.launcher.Rounds
import app.scoring.StageStrategy
import app.session.ScheduleFactory
import settings.SettingItem
import app.tournament.fields.BasicGroupRule
import app.tournament.fields.DrawRule
import app.tournament.fields.FirstRoundClusterSize
import app.tournament.fields.MultisportSetting
import app.tournament.fields.NumberOfTeamsSetting
import app.tournament.fields.PlayTimeSetting
import app.tournament.fields.SecondRoundClusterSize
import app.tournament.fields.SecondRoundTeamsSetting
import app.tournament.fields.TimeslotsField
import app.ranking.GroupPlan
import app.model3.MatchRound
import app.util2.RoundValidator
import com.ralvotia.android.R
import io.realm.RealmList
import io.realm.RealmResults
import kotlin.math.abs
import kotlin.math.floor

/**
 * A multi-sport event handler used for coordinating multi-sport games.
 */
class GroupStage : StageStrategy() {
    override fun stageKey(): String = "multi_sport"

    override fun localizedName(settings: GameRecord): String = getString(R.string.multi_sport)
    override fun description(): String = getString(R.string.multi_sport)
    override fun subtitle(): String = getString(R.string.final_string)

    override fun displayName(): String = getString(R.string.multi_sport_long_description)
    override fun applyMatchScores(settings: GameRecord, session: SessionRecord) {
        // First-round sports come first, then second-round sports, so session.tab counts
        // across both rounds in that order.
        val sports = RealmList<TagRecord>().apply { addAll(settings.sports.where().equalTo("isFirstRound", true).findAll()); addAll(settings.sports.where().equalTo("isSecondRound", true).findAll()) }
        // getOrNull gives null for a tab past the combined list, and the null-threshold cases
        // below handle that. A sport flagged for both rounds appears twice: with the seeded
        // sports, tabs 0-5 are the six first-round sports and tabs 6-8 repeat the first three.
        val sport =
            sports.getOrNull(session.tab)
        val thresholds = sport?.ids?.freeze()

        // Index i into the descending thresholds picks the pair, so the largest threshold reached
        // gives 7:1, the next 6:2 and the third 5:3; each list holds three entries, matching the
        // three seeded thresholds.
        val pointsWinner = arrayListOf(7, 6, 5)
        val pointsLoser = arrayListOf(1, 2, 3)
        // A match with no results, or none that reaches a threshold, gets no points.
        session.points1 = 0
        session.points2 = 0
        // Each score record overwrites both point fields, so with several records the last one
        // decides.
        session.scores.forEach { record ->
            val delta = (record.score1 ?: 0) - (record.score2 ?: 0)
            val difference = abs(delta)
            // The smallest threshold is the tie margin; with no sport found it is 1, so only an
            // exact tie scores.
            val smallestThreshold = thresholds?.minOrNull() ?: 1
            if (difference < smallestThreshold) {
                session.points1 = 4
                session.points2 = 4
            } else {
                // With no sport found and a non-zero margin, the session gets no points.
                val list = thresholds ?: return@forEach
                // thresholds from highest to lowest; the first one reached decides the points
                list.sortedDescending().forEachIndexed { i, points ->
                    if (difference >= points) {
                        if (delta > 0) {
                            session.points1 = pointsWinner[i]
                            session.points2 = pointsLoser[i]
                        } else {
                            session.points1 = pointsLoser[i]
                            session.points2 = pointsWinner[i]
                        }
                        return@forEach
                    }
                }
            }
        }

    }

    override fun noGroupLimit(): Int = -1
    /**
     * Null settings or at most one second-round team give a single stage; otherwise the second
     * round is a second stage.
     */
    override fun stageCount(settings: GameRecord?): Int = (if ((settings?.teamsInIntermediate ?: 0) <= 1) 1 else 2)
    override fun firstStageTabCount(settings: GameRecord?): Int = settings?.sports?.where()?.equalTo("isFirstRound", true)?.findAll()?.size ?: 0

    override fun lastGroupIndex(settings: GameRecord?): Int? = 0
    /**
     * One plan per configured group size, at most two. The second plan is created for index 1 with
     * the first round's group size as its last argument, or 0 when that size is absent.
     */
    override fun groupPlans(settings: GameRecord?): ArrayList<GroupPlan> = ArrayList<GroupPlan>().apply {
        val stageCount = settings?.numberOfGroups?.size ?: 0
        if (stageCount > 0) {
            add(createGroupPlan(settings, 0, 0))
        }
        if (stageCount > 1) {
            add(createGroupPlan(settings, 1, settings?.numberOfGroups?.getOrNull(0) ?: 0))
        }
    }

    override fun stageType(
        settings: GameRecord?,
        index: Int
    ): MatchRound {
        // With null settings the count is 0, so every index maps to SECOND.
        val firstRound = (settings?.sports?.where()?.equalTo("isFirstRound", true)?.findAll()?.size ?: 0)
        // Indices below the first-round sport count belong to the first round; everything above is
        // second round.
        return if (index < firstRound) MatchRound.FIRST else MatchRound.SECOND

    }

    override fun adjustCount(
        count: Int,
        round: MatchRound?
    ): Int {
        // A null round is treated like the first round and keeps the count.
        return if (round == MatchRound.SECOND) -1 else count
    }

    override fun matchesForStage(
        settings: GameRecord?,
        round: MatchRound?,
        groupIndex: Int?
    ): RealmResults<SessionRecord> {
        // With null settings, first is null and the first-round branch passes null to
        // sortByRanking.
        val first = settings?.sports?.where()?.equalTo("isFirstRound", true)?.findAll()?.size
        return if (round == MatchRound.FIRST) {
            // The first round is filtered by the count of first-round sports.
            RealmHolder.sortByRanking(first?.let { settings?.matches?.where()?.lessThan("tab", it)?.findAll() }) as RealmResults<SessionRecord>
        } else {
            // Second-round matches are selected by passing groupIndex to filterByTab.
            RealmHolder.sortByRanking(RealmHolder.filterByTab(settings?.matches, groupIndex)) as RealmResults<SessionRecord>
        }
    }

    override fun settingRows(): ArrayList<SettingItem> = ArrayList(
        listOf(BasicGroupRule(), MultisportSetting(), NumberOfTeamsSetting(), FirstRoundClusterSize(), SecondRoundTeamsSetting(), SecondRoundClusterSize(), TimeslotsField(), PlayTimeSetting(), DrawRule())
    )

    override fun tabTitles(
        settings: GameRecord?,
        round: MatchRound
    ): List<String> = ArrayList<String>().apply {
        // The header column comes first, then one column per sport of the requested round.
        add(getString(R.string.table))
        if (round != null) {
            addAll(ArrayList<String>().apply {
                (if (round == MatchRound.FIRST) settings?.sports?.where()?.equalTo("isFirstRound", true)?.findAll() else settings?.sports?.where()?.equalTo("isSecondRound", true)?.findAll())?.forEach {
                    add(it.name.toString())
                }
            })
        }
    }

    override fun configure(settings: GameRecord) {
        RoundValidator.configureRound(settings, MatchRound.FIRST)
        RoundValidator.configureRound(settings, MatchRound.SECOND)
    }

    override fun applyName(settings: GameRecord, name: String) {
        RoundValidator.applyRoundName(settings, name, MatchRound.FIRST)
        RoundValidator.applyRoundName(settings, name, MatchRound.SECOND)
    }

    override fun onToggle(settings: GameRecord, enabled: Boolean) {
        // Second-round standing n takes the name of first-round standing n when enabled, or goes
        // back to "Team n+1" otherwise. This needs the first-round list to be at least as long as
        // the second-round one.
        val firstRoundStandings = ScheduleFactory.standings(settings, MatchRound.FIRST, 2)
        ScheduleFactory.standings(settings, MatchRound.SECOND, 1).forEachIndexed { index, record ->
            if (enabled) {
                record.name = firstRoundStandings[index]?.name
            } else {
                record.name = "${getString(R.string.team)} ${index + 1}"

            }
        }

    }

    override fun prepare(settings: GameRecord) {
        val sessions = settings.matches
        // Each game pairs two teams, so a round has half its team count in games per sport: the
        // defaults give 18 per sport in the first round and 10 in the second.
        val gamesPerSport = ArrayList<Int>().apply { add(settings.numberOfTeams / 2); add(settings.teamsInIntermediate / 2) }
        val groupsSize = settings.numberOfGroups
        val numberOfSports = ArrayList<Int>().apply { add(ScheduleFactory.firstRoundSports(settings)); add(ScheduleFactory.secondRoundSports(settings)) }
        val created = RealmList<SessionRecord>()
        numberOfSports.forEachIndexed { round, sportCount ->
            val groupSize = if (!groupsSize.isNullOrEmpty()) groupsSize[round]!! else 2
            // pairings[0] and pairings[1] are read as home and away rows of 1-based positions
            // within a group, hence the -1 below.
            val pairings = Rounds().buildScheduleList(groupSize, false)
            val half = groupSize / 2
            for (sport in 0 until sportCount) {
                for (slot in 0 until gamesPerSport[round]) {
                    // Second-round sports are numbered after all first-round sports, which matches
                    // the tab order that applyMatchScores and matchesForStage rely on.
                    val sportIndex = numberOfSports[0] * round + sport
                    val offset = sport * half
                    // Adding offset rotates the game numbers per sport, so each sport starts its
                    // numbering at a different slot and wraps at gamesPerSport.
                    val gameNumber = (slot + offset) % gamesPerSport[round]
                    val pairIndex = offset % pairings[0].size + slot % half
                    // Every block of half slots moves on to the next group. With group size 6
                    // (half 3), slot 4 gets floor(4/3)*6 = 6, so its teams come from indices 6 to
                    // 11.
                    val groupOffset = (floor((slot.toFloat() / half).toDouble()) * groupSize).toInt()
                    val homeIndex = (pairings[0][pairIndex]?.plus(groupOffset) ?: 0) - 1
                    val awayIndex = (pairings[1][pairIndex]?.plus(groupOffset) ?: 0) - 1
                    val matchRound = if (round == 0) MatchRound.FIRST else MatchRound.SECOND
                    // sports are labelled A..Z
                    val letter = if (sportIndex > -1 && sportIndex < 26) (sportIndex + 65).toChar().toString() else null
                    created.add(SessionRecord().apply {
                        // With the defaults, sport 1 at slot 4 has sportIndex 1, giving letter B,
                        // and gameNumber (4+3)%18 = 7, giving the title "B8".
                        title = letter + (gameNumber + 1)
                        settingsId = settings.id
                        team1id = homeIndex
                        team2id = awayIndex
                        team1 = Rounds.getString(R.string.team) + (homeIndex + 1)
                        team2 = Rounds.getString(R.string.team) + (awayIndex + 1)
                        tab = sportIndex
                        sortOrder = gameNumber
                        this.round = matchRound.toString()
                    })
                }
            }
        }
        // All sessions are appended at once after both rounds are built, and existing matches stay
        // in the list.
        sessions.addAll(created)
    }

    override fun update(settings: GameRecord) {
        val standings = settings.standings
        val teams = RealmList<TeamRecord>()
        val firstRoundTeams = settings.numberOfTeams
        val firstRoundSports = settings.sports.where().equalTo("isFirstRound", true).findAll().size
        val firstRoundResults = RealmList<Int>()
        // One -1 per first-round sport marks a result not yet entered.
        while (firstRoundResults.size < firstRoundSports) {
            firstRoundResults.add(-1)
        }
        val secondRoundSports = settings.sports.where().equalTo("isSecondRound", true).findAll().size
        val secondRoundResults = RealmList<Int>()
        while (secondRoundResults.size < secondRoundSports) {
            secondRoundResults.add(-1)
        }
        // First-round teams all sit in group 0 and are given the same results list instance.
        for (index in 0 until firstRoundTeams) {
            teams.add(TeamRecord().apply {
                settingsId = settings.id
                group = 0
                teamId = index
                groupPosition = index
                name = "${getString(R.string.team)} ${index + 1}"
                pointsPerGame = firstRoundResults
            })
        }
        val secondRoundTeams = settings.teamsInIntermediate
        val groupSize = settings.numberOfGroups.getOrNull(1) ?: 1
        for (index in 0 until secondRoundTeams) {
            // Second-round groups are numbered from 1: with group size 4, index 5 gives
            // floor(5/4)+1 = 2, and the default 20 teams fill groups 1 to 5.
            val groupNumber = floor((index.toFloat() / groupSize).toDouble()).toInt() + 1
            teams.add(TeamRecord().apply {
                settingsId = settings.id
                group = groupNumber
                teamId = index
                groupPosition = index
                name = "${getString(R.string.team)} ${index + 1}"
                pointsPerGame = secondRoundResults
            })
        }
        // Standings are appended to the existing list, not replaced.
        standings.addAll(teams)
    }

    override fun reset(settings: GameRecord) {
        // The numberOfGroups entries are per-round group sizes read by prepare and update: 36
        // teams in groups of 6, then 20 second-round teams in groups of 4.
        settings.numberOfTeams = 36
        settings.numberOfGroups.clear()
        settings.numberOfGroups.add(6)
        settings.numberOfGroups.add(4)
        settings.finalsBreak = 12
        // Sports are only seeded when none exist, so an existing sport setup is kept.
        if (settings.sports.isEmpty()) {
            settings.sports.addAll(RealmList<TagRecord>().apply {
                // every sport shares the same list of margin thresholds
                val thresholds = RealmList(1, 4, 7)
                ArrayList<String>().apply {
                    add("Floorball")
                    add("Volleyball")
                    add("Basketball")
                    add("Kicker")
                    add("Headis")
                    add("Wii Bowling")
                }.forEachIndexed { index, it ->
                    add(TagRecord().apply {
                        name = it
                        label = "${getString(R.string.venue)} ${index + 1}"
                        isFirstRound = true
                        // The first three sports are played in the second round too.
                        if (index < 3) {
                            isSecondRound = true
                        }
                        ids = thresholds })
                }
            })
        }
        settings.teamsInIntermediate = 20
    }
}
