/*
 * Edits the first entry of a record's group-count list as a numeric setting, with its title and
 * descriptions taken from string resources and a TextField as its editor. applyInput returns null
 * on success and an error message otherwise. It parses the text, then asks the schedule strategy
 * chosen for the record whether that group count fits the team count, and only then passes the
 * value to ScheduleFactory.
 */
package app.tournament.fields

import android.text.InputType
import app.model.GameRecord
import app.ui.finals.BaseField
import app.ui.finals.TextField
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import app.session.ScheduleFactory
import settings.SettingItem

class GroupCountSetting : SettingItem() {
    override fun getTitle(): String = TQApplication.instance.getString(R.string.number_of_groups, *emptyArray<Any>())
    public override fun getValueText(record:GameRecord?): String = record?.numberOfGroups?.getOrNull(0).toString()
    public override fun getLongDescription(): String = TQApplication.instance.getString(R.string.number_of_groups_long_description, *emptyArray<Any>())
    public override fun getShortDescription(): String = TQApplication.instance.getString(R.string.number_of_groups_short_description, *emptyArray<Any>())
    public override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER
    override fun createEditor(): BaseField = TextField()

    override fun applyInput(record: GameRecord?, value: String): String? {
        if (record == null) {
            return TQApplication.instance.getString(R.string.somethings_gone_wrong, *emptyArray<Any>())
        }

        // Empty or non-numeric text, or a number outside the Int range, gives null here and
        // returns the please-enter message.
        val intValue = value.toIntOrNull()
            ?: return TQApplication.instance.getString(R.string.please_enter, *emptyArray<Any>())

        val teamCount = record.numberOfTeams
        val errorMsg = ScheduleFactory.strategyFor(record).groupCountError(intValue, teamCount)

        if (errorMsg != null) {
            return errorMsg
        }

        ScheduleFactory.updateListValue(record, GameRecord::numberOfGroups, 0, intValue)
        return null
    }
}
