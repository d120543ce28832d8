package app.encoding

import java.util.Comparator
import app.ranking.UnmanagedTeams

/**
 * Base of the head-to-head chain: orders by group ascending only.
 */
class HeadToHeadPointsComparator() : Comparator<UnmanagedTeams> {
    override fun compare(
        o1: UnmanagedTeams,
        o2: UnmanagedTeams
    ) = compareValues(o1.group, o2.group)
}
