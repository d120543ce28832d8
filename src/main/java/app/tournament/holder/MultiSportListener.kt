/*
 * Callbacks that carry a page number for a game tap and for two round toggles.
 */
package app.tournament.holder

interface MultiSportListener {
    fun onGameClicked(page: Int)
    fun onFirstRoundChanged(page: Int, isChecked: Boolean)
    fun onSecondRoundChanged(page: Int, isChecked: Boolean)
}
