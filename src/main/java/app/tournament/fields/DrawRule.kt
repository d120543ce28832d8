package app.tournament.fields

import android.text.InputType
import app.model.GameRecord
import app.session.ScheduleFactory
import app.ui.finals.BaseField
import app.ui.finals.TextField
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import settings.SettingItem

/**
 * Setting for the minutes between the first stage and the next (finalsBreak), shown by the
 * formats that have a second stage; negative values are refused.
 */
class DrawRule : SettingItem() {
    override fun getTitle(): String = TQApplication.instance.getString(R.string.break_before_second_stage)
    override fun getValueText(record: GameRecord?): String? = record?.finalsBreak?.toString()
    override fun getLongDescription(): String = TQApplication.instance.getString(R.string.break_before_second_stage_long_description)
    override fun getShortDescription(): String = TQApplication.instance.getString(R.string.break_before_second_stage_short_description)
    override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER
    override fun createEditor(): BaseField = TextField()

    /**
     * Returns the error text to show, or null once the break is stored.
     */
    override fun applyInput(record: GameRecord?, value: String): String? {
        if (record == null) {
            return TQApplication.instance.getString(R.string.somethings_gone_wrong)
        }
        // toIntOrNull gives null for empty text, decimals and numbers beyond the Int range, so
        // these are refused like negatives. Zero is accepted.
        val intValue = value.toIntOrNull()
        if (intValue == null || intValue < 0) {
            return TQApplication.instance.getString(R.string.time_is_invalid)
        }
        ScheduleFactory.updateValue(record, GameRecord::finalsBreak::set, intValue)
        return null
    }
}
