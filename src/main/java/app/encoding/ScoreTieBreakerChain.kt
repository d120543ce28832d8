package app.encoding

import java.util.Comparator
import app.ranking.UnmanagedTeams

class ScoreTieBreakerChain(
    private val fallback: Comparator<UnmanagedTeams>
) : Comparator<UnmanagedTeams> {

    override fun compare(o1: UnmanagedTeams, o2: UnmanagedTeams): Int {
        val result = fallback.compare(o1, o2)
        // Descending on points, so the higher total comes first on ties.
        return if (result == 0) compareValues(o2.points, o1.points) else result
    }
}
