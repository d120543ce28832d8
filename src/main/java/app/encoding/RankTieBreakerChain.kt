package app.encoding

import java.util.Comparator
import app.ranking.UnmanagedTeams

class RankTieBreakerChain(
    private val fallback: Comparator<UnmanagedTeams>
) : Comparator<UnmanagedTeams> {

    override fun compare(o1: UnmanagedTeams, o2: UnmanagedTeams): Int {
        val result = fallback.compare(o1, o2)
        // Ascending: a lower headToHeadRank from the mini table ranks first on ties.
        return if (result == 0) compareValues(o1.headToHeadRank, o2.headToHeadRank) else result
    }
}
