/*
 * A single callback that hands a chosen StageStrategy to its implementer.
 */
package app.tournament.holder

import app.scoring.StageStrategy

interface ItemListener {
    fun onItemSelected(strategy: StageStrategy)
}
