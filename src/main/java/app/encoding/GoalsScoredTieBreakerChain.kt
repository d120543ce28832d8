package app.encoding

import java.util.Comparator
import app.ranking.UnmanagedTeams

class GoalsScoredTieBreakerChain(
    private val fallback: Comparator<UnmanagedTeams>
) : Comparator<UnmanagedTeams> {

    override fun compare(o1: UnmanagedTeams, o2: UnmanagedTeams): Int {
        val result = fallback.compare(o1, o2)
        // Descending on goals scored, so the higher tally comes first on ties.
        return if (result == 0) compareValues(o2.goalsFor, o1.goalsFor) else result
    }
}
