package app.ranking

/**
 * A group's tab and the matches it plays per round, both starting at zero.
 */
class GroupSlot {
    var tab /* = 0 */: Int = 0
    var matchesPerRound /* = 0 */: Int = 0
}
