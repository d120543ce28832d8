/*
 * Edits three point values of a record: win, draw and loss, stored at indexes 0, 1 and 2 of
 * points. Each box is filled from its index and takes fieldSpec's input type, or a plain number
 * type without one. On every text change validateAndSave parses the box. A whole number is written
 * by a SetIntegerTransaction in the record's own Realm; any other text reports a prompt through
 * listener.
 */
package app.ui.finals

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.model.GameRecord
import app.text.TextChangeWatcher
import com.google.android.material.textfield.TextInputEditText
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication

class PointsField : BaseField() {

    override fun createView(game: GameRecord?, inflater: LayoutInflater, group: ViewGroup?) : View {
        super.createView(game, inflater, group)

        val view = inflater.inflate(R.layout.layout_points, group, false)

        // Init EdittextLayouts
        val pointsPerWin = view.findViewById<TextInputEditText>(R.id.pointsPer_win)
        val pointsPerTie = view.findViewById<TextInputEditText>(R.id.pointsPer_draw)
        val pointsPerLost = view.findViewById<TextInputEditText>(R.id.pointsPer_lose)

        // Expects points to hold at least three entries, since indexes 0, 1 and 2 are read in
        // turn.
        var points = game?.points?.get(0)
        pointsPerWin.setText(points.toString())
        val win = fieldSpec?.inputType() ?: InputType.TYPE_CLASS_NUMBER
        pointsPerWin.setInputType(win)
        // Focus starts on the win box.
        pointsPerWin.requestFocus()

        points = game?.points?.get(1)
        pointsPerTie.setText(points.toString())
        val tie = fieldSpec?.inputType() ?: InputType.TYPE_CLASS_NUMBER
        pointsPerTie.setInputType(tie)

        points = game?.points?.get(2)
        pointsPerLost.setText(points.toString())
        val lost = fieldSpec?.inputType() ?: InputType.TYPE_CLASS_NUMBER
        pointsPerLost.setInputType(lost)

        // Set listeners
        pointsPerWin.addTextChangedListener(TextChangeWatcher { validateAndSave(pointsPerWin, 0)
        })

        pointsPerTie.addTextChangedListener(TextChangeWatcher { validateAndSave(pointsPerTie, 1)
        })

        pointsPerLost.addTextChangedListener(TextChangeWatcher { validateAndSave(pointsPerLost, 2)
        })

        return view
    }

    /**
     * Example: the text "3" becomes 3, is saved at index, and null is reported; "" or "3.5" gives
     * null from toIntOrNull, so nothing is saved and the please_enter string is reported. The save
     * also needs item and its realm to be non-null.
     */
    fun validateAndSave(view: TextInputEditText, index: Int) {
        val points = view.text.toString().toIntOrNull()

        var error: String? = null
        points?.let {
            item?.realm
                    ?.executeTransaction(SetIntegerTransaction(this, index, points))
        }

        if (points == null) {
            error = TQApplication.instance.getString(R.string.please_enter, *emptyArray<Any>())
        }

        listener?.showError(error)
    }
}
