/*
 * Compares teams by group number only, in ascending order; it is the innermost key of the
 * head-to-head chain.
 */
package app.encoding

import java.util.Comparator
import app.ranking.UnmanagedTeam

class HeadToHeadPointsComparator() : Comparator<UnmanagedTeam> {
    override fun compare(
        o1: UnmanagedTeam,
        o2: UnmanagedTeam
    ) = compareValues(o1.group, o2.group)
}
