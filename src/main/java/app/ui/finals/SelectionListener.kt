/*
 * Receives the StageStrategy a user tapped in ListField's step list.
 */
package app.ui.finals

import app.scoring.StageStrategy

interface SelectionListener {

    fun onSelected(stage: StageStrategy)
}
