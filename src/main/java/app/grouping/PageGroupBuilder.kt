/*
 * Builds the first-round match list: teams are split into groups, each group gets its own pairing
 * schedule, and each pairing becomes a SessionRecord holding team indices over all teams.
 * buildMatches reads teamCount, groupCount, firstTab and round, so these must be set before it
 * runs, as buildFirstRoundMatches does.
 */
package app.grouping

import app.groups.GroupSizer
import app.labels.GroupLabel
import app.model.GameRecord
import app.model.SessionRecord
import app.launcher.Rounds
import app.util.collections.ListUtils
import io.realm.RealmList
import kotlin.math.floor

class PageGroupBuilder(val settings: GameRecord) {

  var teamCount = 0
  var groupCount = 0
  var firstTab = 0
  var round: String? = null

  fun buildMatches(): RealmList<SessionRecord> {
    // Spread the items evenly; the first groups take one extra item each for the remainder
    val groupSizes: IntArray
    // Fewer than two teams or no groups yields no groups; otherwise e.g. 10 teams in 4 groups
    // gives sizes 3, 3, 2, 2.
    if (teamCount < 2 || groupCount < 1) {
      groupSizes = IntArray(0)
    } else {
      groupSizes = IntArray(groupCount)
      var remainder = teamCount % groupCount
      for (y in 0 until groupCount) {
        var extra = 0
        if (remainder > 0) {
          remainder--
          extra = 1
        }
        groupSizes[y] = teamCount / groupCount + extra
      }
    }
    val sizer = GroupSizer()
    val offsetSizes: IntArray = sizer.sizes(teamCount, groupCount)
    // Index of the first item of each group
    val groupOffsets = IntArray(groupCount)
    var offset = 0
    for (y in 0 until groupCount) {
      groupOffsets[y] = offset
      offset += offsetSizes[y]
    }
    val result = RealmList<SessionRecord>()

    var sortOrder = 0
    val isRoundRobin: Boolean =
      settings.type == "round_robin"
    val matchesPerDay: Int =
      floor(settings.numberOfTeams / 2.0).toInt()
    var matchDay = 0
    for (y in groupSizes.indices) {
      val groupLabel: String? = GroupLabel(firstTab + y).value as String?
      val pairings = Rounds().buildScheduleList(groupSizes[y], settings.isSecondLeg)
      for (x in pairings[0]!!.indices) {
        if (x % matchesPerDay == 0 && x != 0) {
          matchDay++
        }
        val match = SessionRecord()
        match.sortOrder = sortOrder
        // Pairings hold 1-based positions within the group; adding the group's offset and
        // subtracting one gives an index over all teams, e.g. position 2 in a group starting at 3
        // becomes 4.
        val team1: Int = pairings[0]!![x]!! + groupOffsets[y] - 1
        val team2: Int = pairings[1]!![x]!! + groupOffsets[y] - 1
        match.settingsId = settings.id
        // Round-robin matches are paged by match day, all others by group.
        match.tab = if (isRoundRobin) matchDay else firstTab + y
        match.team1id = team1
        match.team2id = team2
        match.title = groupLabel + (x + 1)
        match.scores = RealmList()
        match.round = round
        result.add(match)
        sortOrder++
      }
    }
    return result
  }

  fun buildFirstRoundMatches(): RealmList<SessionRecord> {
    val groups: Int = settings.numberOfGroups.getOrNull(0) ?: 0
    teamCount = settings.numberOfTeams
    groupCount = groups
    firstTab = 0
    round = "FIRST"
    return buildMatches()
  }
}
