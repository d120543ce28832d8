package app.tournament.holder

import app.model.StandingRecord

/**
 * Callback that receives the StandingRecord the user selected.
 */
interface TournamentSelectionListener {
    fun onTeamSelected(team: StandingRecord?)
}
