/*
 * Function object that stores the given flag in the record's canAddSport property.
 */
package app.tournament.ui

import app.model.PreferenceRecord

class AddSportSetter : (PreferenceRecord, Boolean) -> Unit {
	override fun invoke(record: PreferenceRecord, enabled: Boolean) {
		PreferenceRecord::canAddSport.set(record, enabled)
	}
}
