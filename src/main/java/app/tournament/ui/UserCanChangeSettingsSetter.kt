/*
 * Function object that stores the given flag in the record's userCanChangeSettings property.
 */
package app.tournament.ui

import app.model.SettingsRecord

class UserCanChangeSettingsSetter : (SettingsRecord, Boolean) -> Unit {
	override fun invoke(record: SettingsRecord, enabled: Boolean) {
		SettingsRecord::userCanChangeSettings.set(record, enabled)
	}
}
