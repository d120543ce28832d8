package app.ranking

import java.util.Comparator

class UnmanagedTeam : Comparator<UnmanagedTeam> {
    var name: String? = null
    var points /* = 0 */: Int = 0
    var played /* = 0 */: Int = 0
    var shortName: String? = null
    var wins /* = 0 */: Int = 0
    var goalsFor /* = 0 */: Int = 0
    var goalsAgainst /* = 0 */: Int = 0
    var draws /* = 0 */: Int = 0
    var losses /* = 0 */: Int = 0
    var byes /* = 0 */: Int = 0
    /**
     * Points sort ascending. Ties on points then sort descending, because the operands are
     * swapped.
     */
    override fun compare(o1: UnmanagedTeam, o2: UnmanagedTeam): Int {
        var a: Int
        var b: Int
        a = o1.points
        b = o2.points
        if (a == b) {
            // Tie-breakers run in this order: wins, then goal difference (5 for, 2 against gives
            // 3), then goals for.
            a = o2.wins
            b = o1.wins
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
