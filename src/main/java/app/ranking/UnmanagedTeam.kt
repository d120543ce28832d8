package app.ranking

import java.util.Comparator

class UnmanagedTeam : Comparator<UnmanagedTeam> {
    var name: String? = null
    var group /* = 0 */: Int = 0
    var teamId /* = 0 */: Int = 0
    var shortName: String? = null
    var points /* = 0 */: Int = 0
    var goalsFor /* = 0 */: Int = 0
    var goalsAgainst /* = 0 */: Int = 0
    var goalDifference /* = 0 */: Int = 0
    var headToHeadRank /* = 0 */: Int = 0
    var order /* = 0 */: Int = 0
    /**
     * Groups sort ascending. Ties on group then sort descending, because the operands are
     * swapped.
     */
    override fun compare(o1: UnmanagedTeam, o2: UnmanagedTeam): Int {
        var a: Int
        var b: Int
        a = o1.group
        b = o2.group
        if (a == b) {
            // Tie-breakers run in this order: points, then goal difference (5 for, 2 against gives
            // 3), then goals for.
            a = o2.points
            b = o1.points
            if (a == b) {
                a = o2.goalsFor - o2.goalsAgainst
                b = o1.goalsFor - o1.goalsAgainst
                if (a == b) {
                    a = o2.goalsFor
                    b = o1.goalsFor
                }
            }
        }
        return a - b
    }
}
