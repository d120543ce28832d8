package app.ranking

/**
 * Points for and against, both starting at zero.
 */
class GroupSlot {
    var pointsFor /* = 0 */: Int = 0
    var pointsAgainst /* = 0 */: Int = 0
}
