/*
 * Edits one text setting. The hint and starting text come from fieldSpec, and the input type falls
 * back to plain text. After focusing the box, it asks the input method service to show the
 * keyboard. On each text change, fieldSpec.validate runs on the record and the new text, and its
 * result goes to listener.
 */
package app.ui.finals

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.model.GameRecord
import app.text.TextChangeWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ralvotia.android.R

class TextField : BaseField() {

    override fun createView(game: GameRecord?, inflater: LayoutInflater, group: ViewGroup?) : View {
        super.createView(game, inflater, group)

        val view = inflater.inflate(R.layout.layout_edittextlayout, group, false)

        // Init EdittextLayout
        val field = view.findViewById<TextInputEditText>(R.id.textInputEditText)
        val layout = view.findViewById<TextInputLayout>(R.id.textInputLayout)

        field.hint = fieldSpec?.label()
        layout.hint = fieldSpec?.label()
        field.setText(fieldSpec?.value(game))

        val inputType =
            fieldSpec?.inputType() ?: InputType.TYPE_CLASS_TEXT
        field.setInputType(inputType)

        field.requestFocus()
        val rootView = field.rootView
        // The context comes from the root view. It must be non-null, because casting null to
        // InputMethodManager throws.
        val inflatedContext = rootView?.context

        val imm = inflatedContext?.getSystemService(
                Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.showSoftInput(rootView, 0)

        // set listeners
        field.addTextChangedListener(TextChangeWatcher {
            // With no fieldSpec, error is null, and that is what listener receives.
            val error = fieldSpec?.validate(game, field.text.toString())

            // validate fieldSpec and display error if any
            listener?.showError(error)
        })

        return view
    }
}
