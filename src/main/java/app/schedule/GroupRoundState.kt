package app.schedule

import app.core.RealmHolder
import app.db.support.Bridge
import app.model.GameRecord
import app.model.SessionRecord
import app.model.StandingRecord
import app.model3.MatchRound
import io.realm.RealmResults
import io.realm.Sort
import labels.RoundLabels

/**
 * The knockout stage of a competition; all work happens in init. With allowRepair it builds the
 * knockout matches when there are none. Then it fills the first knockout round from the tables,
 * moves the winner and the loser of each match on, and with recalculateTimeline times the
 * knockout part again. TransactionRunner passes the activation switch's new state as
 * recalculateTimeline, before it writes eliminationActivated; ScoreSaveTransaction passes true.
 */
class GroupRoundState(val settings: GameRecord, allowRepair: Boolean, recalculateTimeline: Boolean) {
    val doubleKnockOut = settings.type == "double_knock_out"

    // A format with groups seeds from the tables of its last group stage once the knockout stage
    // is activated; a format without groups seeds from its team list when the bracket is built.
    val groupStage: MatchRound? = listOf(MatchRound.SECOND, MatchRound.FIRST)
        .firstOrNull { RealmHolder.filterByRound(settings.matches, it).isNotEmpty() }

    init {
        // Builds only when repair is allowed and no knockout match exists, so existing matches and
        // their results are kept.
        val build = allowRepair && RealmHolder.filterByRound(settings.matches, MatchRound.ELIMINATION).isEmpty()
        if (build && doubleKnockOut) RealmHolder(settings) else if (build) buildBracket()
        // Without group stages teams are seeded only after a fresh build; with them, whenever the
        // timeline is recalculated.
        if (if (groupStage == null) build else recalculateTimeline) seed()
        // Runs on every construction, so a changed result flows on through all later rounds.
        moveTeams()
        if (recalculateTimeline) {
            // A timing failure is only printed; the bracket and seeding above stay as written.
            try {
                Bridge(settings, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * One bracket of the finals teams on the tabs after the group tabs. Each round splits every
     * section into its winners and its losers, who play on for the places from best + size / 2;
     * a section is kept while its best place is within playedOutPlaces. With 8 teams and 4 places
     * played out: QF1-QF4, SF1-SF2, then F1 (maxRanking 1) and F2 (maxRanking 3).
     */
    fun buildBracket() {
        val teams = settings.teamsInFinals.firstOrNull() ?: 0
        // floor(log2(teams)) rounds: 8 gives 3, 6 gives 2, 0 gives -1 and no rounds.
        val rounds = 31 - Integer.numberOfLeadingZeros(teams)
        // With no matches yet the first knockout tab is 1.
        val firstTab = (settings.matches.max("tab")?.toInt() ?: 0) + 1
        var sections = listOf(1)
        for (round in 0 until rounds) {
            val size = teams shr round
            var position = 0
            for (best in sections) for (i in 0 until size / 2) {
                val match = SessionRecord()
                match.settingsId = settings.id
                match.tab = firstTab + round
                match.maxRanking = best
                // sortOrder is zero-based and the title number one-based; both count on across the
                // sections of one round.
                match.sortOrder = position
                match.title = (RoundLabels().labels.getOrNull(rounds - round - 1) ?: "") + (++position)
                match.round = MatchRound.ELIMINATION.toString()
                settings.matches.add(match)
            }
            // 8 teams, 4 places: [1, 5] keeps [1], then [1, 3] keeps both; section 1 is never
            // dropped.
            sections = sections.flatMap { listOf(it, it + size / 2) }.filter { it == 1 || it <= settings.playedOutPlaces }
        }
    }

    /** The first knockout round: the best team against the worst, the second against the second worst... */
    fun seed() {
        val firstTab = RealmHolder.filterByRound(settings.matches, MatchRound.ELIMINATION).min("tab")?.toInt() ?: return
        // Only the top section of the first knockout tab is seeded.
        val matches = matchesAt(firstTab, 1)
        // After a second group stage only its groups, numbered from the first stage's count, are
        // seeded.
        val fromGroup = if (groupStage == MatchRound.SECOND) settings.numberOfGroups.firstOrNull() ?: 0 else 0
        // Place in group sorts first, so every group winner ranks above every runner-up.
        val teams = settings.standings.where().greaterThanOrEqualTo("group", fromGroup).findAll()
            .sortedWith(compareBy<StandingRecord>({ it.groupPosition }, { -it.points }, { it.goalsAgainst - it.goalsFor }, { -it.goalsFor }, { it.group }))
        for ((i, match) in matches.withIndex()) {
            val first = teams.getOrNull(i)
            // Rank i meets rank 2n-1-i: with 4 matches, 1st v 8th, 2nd v 7th; a missing team gives
            // id -1.
            val last = teams.getOrNull(matches.size * 2 - 1 - i)
            match.team1id = first?.teamId ?: -1
            match.team1 = first?.name
            match.team2id = last?.teamId ?: -1
            match.team2 = last?.name
        }
    }

    /**
     * In bracket order, so a changed result moves its team on through the later rounds. An
     * undecided match empties the sides it feeds. Next matches are (tab, maxRanking, index, side).
     */
    fun moveTeams() {
        val matches = RealmHolder.filterByRound(settings.matches, MatchRound.ELIMINATION)
        val firstTab = matches.min("tab")?.toInt() ?: return
        val lastTab = matches.max("tab")?.toInt() ?: return
        val ascending = arrayOf(Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING)
        for (match in matches.sort(arrayOf("tab", "maxRanking", "sortOrder"), ascending).toList()) {
            val tab = match.tab
            val i = matchesAt(tab, match.maxRanking).indexOfFirst { it.id == match.id }
            val size = (settings.teamsInFinals.firstOrNull() ?: 0) shr (tab - firstTab)
            // Double knockout (RealmHolder's bracket, final on lastTab): maxRanking 1 is the
            // winners' bracket, 2 the losers' rounds the winners' losers drop into, 3 the losers'
            // rounds between them, 4 the final.
            val next: List<IntArray?> = when {
                // Winner to match i/2 of this section next tab, loser to the section from
                // maxRanking + size/2; even i fills team1.
                !doubleKnockOut -> listOf(intArrayOf(tab + 1, match.maxRanking, i / 2, i % 2),
                    intArrayOf(tab + 1, match.maxRanking + size / 2, i / 2, i % 2))
                match.maxRanking == 1 -> listOf(
                    if (tab < lastTab - 1) intArrayOf(tab + 1, 1, i / 2, i % 2) else intArrayOf(lastTab, 4, 0, 0),
                    if (tab == 1) intArrayOf(2, 2, i / 2, i % 2) else intArrayOf(tab + 1, 2, i, 1))
                match.maxRanking == 2 -> listOf(when (tab) {
                    lastTab -> intArrayOf(lastTab, 4, 0, 1)
                    2 -> intArrayOf(3, 2, i, 0)
                    else -> intArrayOf(tab, 3, i / 2, i % 2)
                }, null)
                match.maxRanking == 3 -> listOf(intArrayOf(tab + 1, 2, i, 0), null)
                else -> listOf(null, null)
            }
            val goals = match.scores.sumOf { (it.score1 ?: 0) - (it.score2 ?: 0) }
            // Points decide; goal difference summed over all score rows only breaks level points.
            val lead = if (match.points1 != match.points2) match.points1 - match.points2 else goals
            val winnerSide = if (lead > 0) 0 else 1
            // A level match empties both next places (id -1, null name) until it is decided.
            put(next[0], if (lead == 0) null else match, winnerSide)
            put(next[1], if (lead == 0) null else match, 1 - winnerSide)
        }
    }

    private fun put(to: IntArray?, from: SessionRecord?, side: Int) {
        val target = to?.let { matchesAt(it[0], it[1]).getOrNull(it[2]) } ?: return
        val teamId = if (from == null) -1 else if (side == 0) from.team1id else from.team2id
        val name = if (side == 0) from?.team1 else from?.team2
        if (to[3] == 0) {
            target.team1id = teamId
            target.team1 = name
        } else {
            target.team2id = teamId
            target.team2 = name
        }
    }

    private fun matchesAt(tab: Int, maxRanking: Int): RealmResults<SessionRecord> =
        RealmHolder.filterByRound(settings.matches, MatchRound.ELIMINATION).where()
            .equalTo("tab", tab).equalTo("maxRanking", maxRanking).sort("sortOrder").findAll()
}
