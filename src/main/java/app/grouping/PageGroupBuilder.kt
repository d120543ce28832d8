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

  var itemCount = 0
  var groupCount = 0
  var startIndex = 0
  var phase: String? = null

  fun buildPages(): RealmList<SessionRecord> {
    // Spread the items evenly; the first groups take one extra item each for the remainder
    val groupSizes: IntArray
    // Fewer than two items or no groups yields no sizes, and no groups means no pages.
    if (itemCount < 2 || groupCount < 1) {
      groupSizes = IntArray(0)
    } else {
      groupSizes = IntArray(groupCount)
      var remainder = itemCount % groupCount
      for (y in 0 until groupCount) {
        var extra = 0
        if (remainder > 0) {
          remainder--
          extra = 1
        }
        // E.g. 10 items in 3 groups gives sizes 4, 3, 3.
        groupSizes[y] = itemCount / groupCount + extra
      }
    }
    val numRounds = GroupSizer()
    // Offsets come from GroupSizer, while pairings use the sizes above, so both must split items
    // the same way.
    val groupNumbers: IntArray = numRounds.sizes(itemCount, groupCount)
    // Index of the first item of each group
    val groupOffsets = IntArray(groupCount)
    var offset = 0
    for (y in 0 until groupCount) {
      groupOffsets[y] = offset
      offset += groupNumbers[y]
    }
    val result = RealmList<SessionRecord>()

    var slotGlobalIndex = 0
    val shouldNumericIncrement: Boolean =
      settings.type == "round_robin"
    val parts: Int =
      floor(settings.numberOfTeams / 2.0).toInt()
    var part = 0
    for (y in groupSizes.indices) {
      val displayLabel: String? = GroupLabel(startIndex + y).value as String?
      val rounds = Rounds().buildScheduleList(groupSizes[y], settings.isSecondLeg)
      for (x in rounds[0]!!.indices) {
        if (x % parts == 0 && x != 0) {
          part++
        }
        val slot = SessionRecord()
        slot.sortOrder = slotGlobalIndex
        // Pairing numbers are treated as 1-based; subtracting 1 and adding the offset gives a
        // global team index.
        val team1: Int = rounds[0]!![x]!! + groupOffsets[y] - 1
        val team2: Int = rounds[1]!![x]!! + groupOffsets[y] - 1
        slot.settingsId = settings.id
        // Round-robin rounds count across all groups; other formats use the group index as the
        // round.
        slot.tab = if (shouldNumericIncrement) part else startIndex + y
        slot.team1id = team1
        slot.team2id = team2
        slot.title = displayLabel + (x + 1)
        slot.scores = RealmList()
        slot.round = phase
        result.add(slot)
        slotGlobalIndex++
      }
    }
    return result
  }

  fun buildInitialPages(): RealmList<SessionRecord> {
    // A missing first layout entry gives zero groups, so no pages are built.
    val pageSize: Int = settings.numberOfGroups.getOrNull(0) ?: 0
    itemCount = settings.numberOfTeams
    groupCount = pageSize
    startIndex = 0
    phase = "FIRST"
    return buildPages()
  }
}
