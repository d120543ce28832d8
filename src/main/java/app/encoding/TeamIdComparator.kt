package app.encoding

import java.util.Comparator
import app.ranking.UnmanagedTeams

/**
 * Orders by teamId ascending, giving a stable starting order.
 */
class TeamIdComparator() : Comparator<UnmanagedTeams> {
    override fun compare(
        o1: UnmanagedTeams,
        o2: UnmanagedTeams
    ) = compareValues(o1.teamId, o2.teamId)
}
