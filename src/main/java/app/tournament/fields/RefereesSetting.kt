/*
 * Exposes, as a boolean setting on a GameRecord, whether teams supply their own referees, and
 * edits it through a BooleanField. Reads come straight from isTeamReferees, and writes pass the
 * parsed flag to ScheduleFactory.updateValue along with the property's setter.
 */
package app.tournament.fields

import app.model.GameRecord
import app.ui.finals.BaseField
import app.ui.finals.BooleanField
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import app.session.ScheduleFactory
import settings.SettingItem

class RefereesSetting : SettingItem() {
    override fun getType(): Int {
        return 1
    }

    override fun getValueText(record: GameRecord?): String? {
        // A null record shows as the text "null", since toString is called on the nullable
        // Boolean.
        return record?.isTeamReferees.toString()
    }

    /**
     * Forces this item to be enabled, whatever SettingItem would otherwise report.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    override fun getLongDescription(): String {
        return TQApplication.instance.getString(R.string.teams_provide_referees_long_description)
    }

    override fun getShortDescription(): String {
        return TQApplication.instance.getString(R.string.teams_provide_referees_short_description)
    }

    override fun getTitle(): String {
        return TQApplication.instance.getString(R.string.teams_provide_referees)
    }

    override fun applyValue(record: GameRecord?, value: String): String? {
        if (record == null) {
            return TQApplication.instance.getString(R.string.somethings_gone_wrong)
        }
        // toBoolean yields true only for "true" in any letter case, and every other string stores
        // false.
        ScheduleFactory.updateValue(record, (GameRecord::isTeamReferees)::set, value.toBoolean())
        return null
    }

    override fun createEditor(): BaseField {
        return BooleanField()
    }
}
