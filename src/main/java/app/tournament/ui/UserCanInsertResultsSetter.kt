/*
 * Function object forwarding a settings record and checked state to
 * UserCanInsertResultsProperty.set.
 */
package app.tournament.ui

import app.model.SettingsRecord

internal class UserCanInsertResultsSetter : (SettingsRecord, Boolean) -> Unit {
    override fun invoke(settings: SettingsRecord, isChecked: Boolean) {
        UserCanInsertResultsProperty.set(settings, isChecked)
    }
}
