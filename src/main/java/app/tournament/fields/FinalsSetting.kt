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
 * Setting for the teams each first-round group sends on, which is also the count of final groups (GroupFinalsFormat), stored in slot 1 of numberOfGroups; values below one are refused.
 * SeedingRule is the same row under the intermediate round's strings.
 */
open class FinalsSetting(
    private val titleRes: Int = R.string.finals_groups,
    private val longDescriptionRes: Int = R.string.finals_groups_long_description,
    private val shortDescriptionRes: Int = R.string.finals_groups_short_description
) : SettingItem() {
    override fun getTitle(): String = TQApplication.instance.getString(titleRes)
    /**
     * getOrNull shows no value when the list has fewer than two entries, instead of throwing.
     */
    override fun getValueText(record: GameRecord?): String? = record?.numberOfGroups?.getOrNull(1)?.toString()
    override fun getLongDescription(): String = TQApplication.instance.getString(longDescriptionRes)
    override fun getShortDescription(): String = TQApplication.instance.getString(shortDescriptionRes)
    override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER
    override fun createEditor(): BaseField = TextField()

    /**
     * Returns the error text to show, or null once slot 1 is stored.
     */
    override fun applyInput(record: GameRecord?, value: String): String? {
        if (record == null) {
            return TQApplication.instance.getString(R.string.somethings_gone_wrong)
        }
        val intValue = value.toIntOrNull()
        // Zero, negatives and non-numbers all get the same please_enter message. For example, "0"
        // is refused and "1" is accepted.
        if (intValue == null || intValue < 1) {
            return TQApplication.instance.getString(R.string.please_enter)
        }
        ScheduleFactory.updateListValue(record, GameRecord::numberOfGroups, 1, intValue)
        return null
    }
}
