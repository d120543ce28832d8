/*
 * Shows one boolean setting as a switch labelled by fieldSpec and checked from the record's value;
 * changes go to a CheckedChangeListener built with this field and the record.
 */
package app.ui.finals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import app.model.GameRecord
import com.ralvotia.android.R

class BooleanField : BaseField() {

    override fun createView(game: GameRecord?, inflater: LayoutInflater, group: ViewGroup?) : View {
        super.createView(game, inflater, group)

        val view = inflater.inflate(R.layout.layout_boolean, group, false)

        // Init switch
        val boolSwitch = view.findViewById<SwitchCompat>(R.id.switch_boolean)

        boolSwitch.text = fieldSpec?.label()

        // A missing fieldSpec or value gives false; toBoolean gives true only for "true", ignoring
        // case.
        val boolVal = fieldSpec?.value(game)?.toBoolean() ?: false
        boolSwitch.isChecked = boolVal

        // Set listeners
        boolSwitch.setOnCheckedChangeListener(
                CheckedChangeListener(this, game)
        )

        return view
    }
}
