/*
 * Holds the second-leg flag of a GameRecord as a boolean setting. getValueText shows isSecondLeg,
 * applyValue parses the editor's string and stores it through ScheduleFactory.updateValue, and a
 * BooleanField serves as the editor.
 */
package app.tournament.fields

import app.model.GameRecord
import app.ui.finals.BaseField
import app.ui.finals.BooleanField
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import app.session.ScheduleFactory
import settings.SettingItem

class SecondLegSetting : SettingItem() {
    override fun getType(): Int {
        return 1
    }

    override fun getValueText(record: GameRecord?): String? {
        return record?.isSecondLeg.toString()
    }

    override fun getLongDescription(): String {
        return TQApplication.instance.getString(R.string.play_second_leg_long_description)
    }

    override fun getShortDescription(): String {
        return TQApplication.instance.getString(R.string.play_second_leg_short_description)
    }

    override fun getTitle(): String {
        return TQApplication.instance.getString(R.string.play_second_leg)
    }

    /**
     * A null record returns the generic error message. Otherwise "TRUE" sets the flag while "yes"
     * or "1" clears it, because toBoolean accepts only "true", ignoring case.
     */
    override fun applyValue(record: GameRecord?, value: String): String? {
        if (record == null) {
            return TQApplication.instance.getString(R.string.somethings_gone_wrong)
        }
        ScheduleFactory.updateValue(record, (GameRecord::isSecondLeg)::set, value.toBoolean())
        return null
    }

    override fun createEditor(): BaseField {
        return BooleanField()
    }
}
