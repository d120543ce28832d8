package app.ranking

import java.util.Calendar
import java.util.Comparator

/**
 * Orders entries by tab ascending. Within a tab, the earlier time comes first.
 */
class GroupOrder : Comparator<GroupOrder> {
    var tab /* = -1 */: Int = -1
    /**
     * Defaults to the wall-clock time in milliseconds at construction.
     */
    var time = Calendar.getInstance().timeInMillis
    var venue = -1
    var afterBreak = false

    constructor()

    constructor(tab: Int, time: Long, venue: Int) {
        this.tab = tab
        this.time = time
        this.venue = venue
    }

    /**
     * Builds an entry timed after the finals break.
     */
    constructor(breakTab: Int, breakTime: Long, venue: Int, afterBreak: Boolean) {
        tab = breakTab
        time = breakTime
        this.venue = venue
        this.afterBreak = true
    }

    override fun compare(o1: GroupOrder, o2: GroupOrder): Int =
        if (o1.tab == o2.tab) {
            val t1 = o1.time
            val t2 = o2.time
            t1.compareTo(t2)
        } else o1.tab - o2.tab
}
