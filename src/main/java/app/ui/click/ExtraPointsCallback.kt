/*
 * Receives a standing record and the extra points chosen for it.
 */
package app.ui.click

import app.model.StandingRecord

interface ExtraPointsCallback {
    fun onExtraPointsSet(team: StandingRecord, extraPoints: Int)
}
