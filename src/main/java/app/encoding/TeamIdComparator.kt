/*
 * Orders teams by teamId in ascending order; rankTeams uses it to fix the teams' starting order.
 */
package app.encoding

import java.util.Comparator
import app.ranking.UnmanagedTeam

class TeamIdComparator() : Comparator<UnmanagedTeam> {
    override fun compare(
        o1: UnmanagedTeam,
        o2: UnmanagedTeam
    ) = compareValues(o1.teamId, o2.teamId)
}
