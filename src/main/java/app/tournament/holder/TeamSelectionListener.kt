/*
 * A single callback that passes a selected StandingRecord, which may be null.
 */
package app.tournament.holder

import app.model.StandingRecord

interface TeamSelectionListener {
    fun onTeamSelected(team: StandingRecord?)
}
