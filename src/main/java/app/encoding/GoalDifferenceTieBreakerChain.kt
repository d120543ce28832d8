/*
 * Orders teams by the fallback comparator first and, only when it returns zero, by goal difference
 * with the larger difference placed first.
 */
package app.encoding

import java.util.Comparator
import app.ranking.UnmanagedTeam

class GoalDifferenceTieBreakerChain(
    private val fallback: Comparator<UnmanagedTeam>
) : Comparator<UnmanagedTeam> {

    override fun compare(o1: UnmanagedTeam, o2: UnmanagedTeam): Int {
        val result = fallback.compare(o1, o2)
        return if (result == 0) compareValues(o2.goalDifference, o1.goalDifference) else result
    }
}
