package app.ranking

import java.util.Calendar
import java.util.Comparator

/**
 * Orders entries by groupIndex ascending. Within a group, the earlier createdTime comes first.
 */
class GroupOrder : Comparator<GroupOrder> {
    var groupIndex /* = -1 */: Int = -1
    /**
     * Defaults to the wall-clock time in milliseconds at construction.
     */
    var createdTime = Calendar.getInstance().timeInMillis
    var rank = -1
    var bye = false

    constructor()

    constructor(groupIndex: Int, createdTime: Long, rank: Int) {
        this.groupIndex = groupIndex
        this.createdTime = createdTime
        this.rank = rank
    }

    /**
     * Builds a bye entry, with the bye index stored as groupIndex.
     */
    constructor(byeIndex: Int, byeTime: Long, rank: Int, bye: Boolean) {
        groupIndex = byeIndex
        createdTime = byeTime
        this.rank = rank
        this.bye = true
    }

    override fun compare(o1: GroupOrder, o2: GroupOrder): Int =
        if (o1.groupIndex == o2.groupIndex) {
            val t1 = o1.createdTime
            val t2 = o2.createdTime
            t1.compareTo(t2)
        } else o1.groupIndex - o2.groupIndex
}
