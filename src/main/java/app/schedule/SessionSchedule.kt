/*
 * Derives match start times from the settings' time windows and counts how many slots remain
 * beyond those one group uses.
 */
package app.schedule

import app.model.GameRecord
import app.session.ScheduleFactory
import app.util.collections.ListUtils

class SessionSchedule(val settings: GameRecord) {

    val slotCount: Int = settings.venues.size


    val intervalMillis = (settings.playTime * 60 * 1000).toLong()

    fun remainingSlots(): Int {
        val usedSlots: Int = settings.numberOfTeams / (settings.numberOfGroups.first() ?: 1)
        val requiredSlots: Int = ScheduleFactory.requiredSlots(settings)
        // The result is never negative, e.g. 12 teams in 3 groups uses 4, so 6 required slots
        // leaves 2.
        return if (usedSlots < requiredSlots) requiredSlots - usedSlots else 0
    }

    fun timeAt(index: Int): Long {
        // Past the last planned time, keep adding whole intervals
        return if (computeTimes().size <= index) {
            // Past the list, whole play intervals are added to the last time, e.g. 3 times and
            // index 4 gives the last time plus 2 intervals.
            computeTimes().last() + (index - computeTimes().size + 1) * intervalMillis
        } else {
            computeTimes()[index]
        }
    }

    fun computeTimes(): List<Long> {
        val starts = settings.startTimes
        val ends = settings.endTimes
        val result = arrayListOf<Long>()
        val playMillis = (settings.playTime * 60 * 1000).toLong()
        val pauseMillis= (settings.pause * 60 * 1000)
        for (window in 0 until starts.size) {
            val end = ends[window]
            var time = starts[window]
            // Each window adds start times spaced play plus pause apart while they stay before its
            // end, e.g. 60 minutes with 20 play and 10 pause gives offsets 0 and 30.
            while (time < end) {
                result.add(time)
                time += pauseMillis + playMillis
            }
        }

        return result
    }
}
