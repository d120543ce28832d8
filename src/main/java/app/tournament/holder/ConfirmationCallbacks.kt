/*
 * Two no-argument callbacks that an implementer supplies for confirm and back actions.
 */
package app.tournament.holder

interface ConfirmationCallbacks {
    fun onConfirm()
    fun onBack()
}
