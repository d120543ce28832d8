/*
 * A row holder with a game label and two round checkboxes, each given a different click listener
 * class in init; every listener receives this holder and the value 1. The MultiSportListener
 * passed to the constructor is kept as a public property alongside the views.
 */
package app.tournament.holder

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.tournament.ui.DispatchingClickListener
import app.tournament.ui.MultiClickListener
import app.tournament.ui.SettingsClickListener
import com.ralvotia.android.R

class MultiSportViewHolder(view: View, val multiSportListener: MultiSportListener) : BaseViewHolder(view) {
    val gameText = view.findViewById<TextView>(R.id.textView_game)
    val firstRoundCheckBox = view.findViewById<CheckBox>(R.id.checkBox_firstRound)
    val secondRoundCheckBox = view.findViewById<CheckBox>(R.id.checkBox_secondRound)

    init {
        gameText.setOnClickListener(MultiClickListener(this, 1))
        firstRoundCheckBox.setOnClickListener(SettingsClickListener(this, 1))
        secondRoundCheckBox.setOnClickListener(DispatchingClickListener(this, 1))
    }


}
