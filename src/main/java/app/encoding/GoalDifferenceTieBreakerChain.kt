package app.encoding

import java.util.Comparator
import app.ranking.UnmanagedTeams

class GoalDifferenceTieBreakerChain(
    private val fallback: Comparator<UnmanagedTeams>
) : Comparator<UnmanagedTeams> {

    override fun compare(o1: UnmanagedTeams, o2: UnmanagedTeams): Int {
        val result = fallback.compare(o1, o2)
        // Descending on goal difference, so the larger difference comes first on ties.
        return if (result == 0) compareValues(o2.goalDifference, o1.goalDifference) else result
    }
}
