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
 * Setting for the competition's name, the first row of every format; a blank name is refused.
 */
class BasicGroupRule : SettingItem() {
    override fun getTitle(): String = TQApplication.instance.getString(R.string.competition_name)
    override fun getValueText(record: GameRecord?): String? = record?.competitionName
    override fun getLongDescription(): String = TQApplication.instance.getString(R.string.competition_name_long_description)
    override fun getShortDescription(): String = TQApplication.instance.getString(R.string.competition_name_short_description)
    override fun getInputType(): Int = InputType.TYPE_CLASS_TEXT
    override fun createEditor(): BaseField = TextField()

    /**
     * Returns the error text to show, or null once the name is stored.
     */
    override fun applyInput(record: GameRecord?, value: String): String? {
        // Without a record nothing is stored and the generic error is shown.
        if (record == null) {
            return TQApplication.instance.getString(R.string.somethings_gone_wrong)
        }
        // isBlank refuses empty and whitespace-only input. Any other text is stored as typed,
        // without trimming.
        if (value.isBlank()) {
            return TQApplication.instance.getString(R.string.please_enter)
        }
        ScheduleFactory.updateValue(record, GameRecord::competitionName::set, value)
        return null
    }
}
