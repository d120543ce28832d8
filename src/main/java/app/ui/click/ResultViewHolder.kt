/*
 * Looks up a result dialog's two team labels and two score layouts once from the root view. It
 * also makes the plain numeric inputs that ResultDialogFragment adds to those layouts, one input
 * per score.
 */
package app.ui.click

import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.tournament.holder.BaseViewHolder
import com.ralvotia.android.R

class ResultViewHolder(val root: View) : BaseViewHolder(root) {
    val team1Text = root.findViewById<TextView>(R.id.team1)
    val team2Text = root.findViewById<TextView>(R.id.team2)
    val layoutResult1 = root.findViewById<LinearLayout>(R.id.LayoutResult1)
    val layoutResult2 = root.findViewById<LinearLayout>(R.id.LayoutResult2)

    /**
     * Each call returns a new input that is not attached to anything; the caller must add it to a
     * layout.
     */
    fun createScoreInput(): EditText = EditText(root.context).apply {
        setPadding(0, 0, 0, 0)
        textSize = 14.0f
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        inputType = InputType.TYPE_CLASS_NUMBER
        setBackgroundResource(android.R.color.transparent)
        hint = "-"
    }
}
