package app.ranking

/**
 * Holds a mutable list of group slots that starts empty.
 */
class GroupPlan {
    var slots: ArrayList<GroupSlot> = arrayListOf<GroupSlot>()
}
