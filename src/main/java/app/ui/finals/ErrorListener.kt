/*
 * Receives validation text from the fields; they pass null when the input passes.
 */
package app.ui.finals

interface ErrorListener {

    fun showError(error: String?)
}
