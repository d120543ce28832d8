package app.ranking

import app.model.StandingRecord

/** Detached copy of a team row, for ranking without writing to the realm. */
object TeamMapper {
    /**
     * Values are copied; with points in tenths, 3 points and 5 extra tenths rank as 35.
     */
    @JvmStatic
    fun toUnmanaged(team: StandingRecord): UnmanagedTeam = UnmanagedTeam().apply {
        name = team.name
        shortName = team.teamCode
        teamId = team.teamId
        group = team.group
        // In tenths, so that the extra points (stored in tenths) count in the ranking.
        points = team.points * 10 + team.extraPoints
        goalsFor = team.goalsFor
        goalsAgainst = team.goalsAgainst
        goalDifference = team.goalDifference
    }
}
