/*
 * Compares teams ascending by points, then wins, then seed, using the first pair that differs.
 */
package app.ranking

import java.util.Comparator

class TeamOrder : Comparator<TeamOrder> {
    var teamId /* = 0 */: Int = 0
    var points /* = 0 */: Int = 0
    var wins /* = 0 */: Int = 0
    var seed /* = 0 */: Int = 0
    override fun compare(o1: TeamOrder, o2: TeamOrder): Int {
        var a: Int
        var b: Int
        a = o1.points
        b = o2.points
        if (a == b) {
            a = o1.wins
            b = o2.wins
            if (a == b) {
                a = o1.seed
                b = o2.seed
            }
        }
        // Example: points 3 and 5 give -2, so the lower-scored team comes first. When points and
        // wins are both equal, seed decides.
        return a - b
    }
}
