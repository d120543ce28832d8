/*
 * Receives a chosen StageStrategy; ItemListAdapter forwards each selection here.
 */
package app.ui.adapters

import app.scoring.StageStrategy

interface ItemSelectListener {
    fun onItemSelected(item: StageStrategy)
}
