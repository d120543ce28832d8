package app.ranking

import app.model.StandingRecord

/** Detached copy of a team row, for ranking without writing to the realm. */
object TeamMapper {
    @JvmStatic
    fun toUnmanaged(team: StandingRecord): UnmanagedTeams = UnmanagedTeams().apply {
        name = team.name
        shortName = team.teamCode
        teamId = team.teamId
        group = team.group
        points = team.points
        goalsFor = team.goalsFor
        goalsAgainst = team.goalsAgainst
        goalDifference = team.goalDifference
    }
}
