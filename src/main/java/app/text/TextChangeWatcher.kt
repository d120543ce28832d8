/*
 * Forwards each finished text edit to a listener as a string and ignores the before-change and
 * during-change callbacks.
 */
package app.text

import android.text.Editable
import android.text.TextWatcher
import kotlin.Function1 as UnaryCallback

class TextChangeWatcher(val listener: UnaryCallback<String, Unit>) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // A null editable arrives as the string "null", since toString is called on a nullable
        // receiver.
        listener.invoke(editable.toString())
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
}
