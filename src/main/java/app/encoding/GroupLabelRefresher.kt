/*
 * Fills second-round standing rows with the teams advancing from first-round groups, either as
 * placeholder labels or, when flipped, as the actual first-round teams. The constructor reads the
 * sizing numbers and loads both rounds' standings once. refreshLabels then spreads every directly
 * advancing place across the second-round groups, and afterwards fills the leftover slots from the
 * sorted next-placed teams. mode decides whether rows also get group and position, or only names
 * and team ids.
 */
package app.encoding

import app.groups.GroupLookup
import app.ranking.TeamMapper
import app.model3.MatchRound
import app.model.GameRecord
import app.model.StandingRecord
import app.session.ScheduleFactory
import app.ranking.UnmanagedTeam
import app.util.collections.ListUtils
import io.realm.RealmQuery
import io.realm.RealmResults
import java.util.Collections
import kotlin.math.floor

class GroupLabelRefresher(val settings: GameRecord) {
  var groupCount = 0
  var secondGroupCount = 0
  var intermediateTeams = 0

  /**
   * Set to update in the constructor; only initialize also writes group and groupPosition.
   */
  var mode: String? = null
  var group = 0
  var advancingPerGroup: Int
  var firstRoundTeams: RealmResults<StandingRecord>?
  var secondRoundTeams: RealmResults<StandingRecord>?
  var columnSize: Int

  var flipGroups: Boolean = false

  init {
    groupCount = settings.numberOfGroups.getOrNull(0) ?: 1

    secondGroupCount = settings.numberOfGroups.getOrElse(1) { 1 }

    intermediateTeams = settings.teamsInIntermediate
    mode = "update"
    // Both counts are used as divisors below, so zero becomes one.
    if (groupCount == 0) groupCount = 1
    if (secondGroupCount == 0) secondGroupCount = 1

    // Places each group sends on directly, e.g. 10 intermediate teams over 4 groups gives 2; the
    // remainder is placed after the main loop.
    advancingPerGroup = floor(
      intermediateTeams
          .toDouble() / groupCount
    )
      .toInt()

    firstRoundTeams = ScheduleFactory.standings(
      settings,
      MatchRound.FIRST,
      2
    )
    secondRoundTeams = ScheduleFactory.standings(
      settings,
      MatchRound.SECOND,
      1
    )

    // Rows per second-round group, e.g. 10 teams over 2 groups gives 5.
    columnSize = intermediateTeams / secondGroupCount
  }

  fun refreshLabels(isFlipped: Boolean) {
    flipGroups = isFlipped

    var groupCounter = 0
    for (x in 0 until groupCount) {
      for (y in 0 until advancingPerGroup) {
        val column =
          floor(groupCounter.toDouble() / secondGroupCount).toInt()
        // Consecutive places alternate between second-round groups: with 2 groups of 5 rows,
        // counters 0, 1, 2, 3 land on slots 0, 5, 1, 6.
        val rowSlot = groupCounter % secondGroupCount * columnSize + column
        var groupLevel = y
        // With an even row size every other column runs in reverse order
        if (secondGroupCount % 2 == 0 && floor(groupCounter.toDouble() / secondGroupCount)
            .toInt() % 2 != 0
        ) {
          groupLevel = advancingPerGroup - y - 1
        }
        group = groupCounter % secondGroupCount + groupCount
        val team: StandingRecord? = secondRoundTeams?.getOrNull(rowSlot)
        if (mode == "initialize") {
          team?.group = group
          team?.groupPosition = column
          // Groups 0..25 are labelled A..Z
          team?.name = (
            java.lang.String.valueOf(groupLevel + 1)
              .toString() + ". Group " + (if (x > -1 && x < 26) (x + 65).toChar().toString() else null)
          )
        } else if (mode == "update") {
          if (flipGroups) {
            // Copies name and id from the first-round team that GroupLookup returns for group x at
            // the possibly reversed level.
            val record: StandingRecord? = firstRoundTeams?.let { GroupLookup.teamAt(it, x, groupLevel) }
            team?.name = record?.name
            record?.let { team?.teamId = it.teamId }
          } else {
            team?.name = (
              java.lang.String.valueOf(groupLevel + 1)
                .toString() + ". Group " + (if (x > -1 && x < 26) (x + 65).toChar().toString() else null)
            )
          }
        }
        groupCounter++
      }
    }

    // Leftover candidates are first-round teams whose groupPosition equals advancingPerGroup,
    // ordered by the UnmanagedTeam comparator so that index rowSlot below takes them in that
    // order.
    val positioned: RealmResults<StandingRecord>? = firstRoundTeams?.let {
      val query: RealmQuery<StandingRecord> = it.where()
      query.equalTo("groupPosition", advancingPerGroup)
      query.findAll()
    }
    val tbaTeams: List<UnmanagedTeam>? = positioned?.map { TeamMapper.toUnmanaged(it) }
    if (tbaTeams != null) {
      Collections.sort(tbaTeams, UnmanagedTeam())
    }

    // Teams left over after filling whole groups
    val remainingGroups = intermediateTeams % groupCount
    var numGroupRows = (floor((remainingGroups - 1.0) / secondGroupCount) + 1.0).toInt()
    var columnCounter = remainingGroups % secondGroupCount - 1
    var rowSlot = 0

    while (rowSlot < remainingGroups) {
      val nextSlot = rowSlot + 1
      val perColumn = intermediateTeams / secondGroupCount
      // column counts rows up from the bottom, starting at 1; while it stays equal, columnCounter
      // moves to the next group, otherwise it restarts at 0. With 10 teams, 4 groups and 2
      // second-round groups, the two leftovers go to slots 4 and 9, each group's last row.
      val column =
        (floor((remainingGroups - rowSlot - 1).toDouble() / secondGroupCount) + 1.0).toInt()
      if (column == numGroupRows) {
        columnCounter++
      } else {
        columnCounter = 0
      }
      val row = perColumn - column
      val slot = perColumn * columnCounter + row
      val team: StandingRecord? = secondRoundTeams?.getOrNull(slot)
      if (mode == "initialize") {
        team?.group = groupCount + columnCounter
        team?.groupPosition = row
        team?.name = (
          java.lang.String.valueOf(nextSlot) + ". Group " + (advancingPerGroup + 1) + "."
        )
      } else if (mode == "update") {
        if (flipGroups) {
          team?.name = tbaTeams?.get(rowSlot)?.name
          tbaTeams?.get(rowSlot)?.let { team?.teamId = it.teamId }
        } else {
          team?.name = (
            java.lang.String.valueOf(nextSlot) + ". Group " + (advancingPerGroup + 1) + "."
          )
        }
      }
      rowSlot = nextSlot
      numGroupRows = column
    }
  }
}
