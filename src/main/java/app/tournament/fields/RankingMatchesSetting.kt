/*
 * Edits the record's playedOutPlaces value as a number, shown in a TextField with its title and
 * descriptions taken from string resources. applyInput returns null once the value is handed to
 * ScheduleFactory. It returns a message when the record is missing or the text is not an integer.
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

class RankingMatchesSetting: SettingItem() {
    override fun getTitle(): String = TQApplication.instance.getString(R.string.ranking_matches, *emptyArray<Any>())
    public override fun getValueText(record:GameRecord?): String? = record?.playedOutPlaces?.toString()
    public override fun getLongDescription(): String = TQApplication.instance.getString(R.string.ranking_matches_long_description, *emptyArray<Any>())
    public override fun getShortDescription(): String = TQApplication.instance.getString(R.string.ranking_matches_short_description, *emptyArray<Any>())
    public override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER
    override fun createEditor(): BaseField = TextField()

    public override fun applyInput(record:GameRecord?, value: String):String? {
        if (record == null) {
            return TQApplication.instance.getString(R.string.somethings_gone_wrong, *emptyArray<Any>())
        }

        // Text such as 4.5 or 3a does not parse and gets the please-enter message.
        val intValue = value.toIntOrNull()
        if (intValue == null) {
            return TQApplication.instance.getString(R.string.please_enter, *emptyArray<Any>())
        }

        // No range check is made here, so any Int, including zero or a negative number, is passed
        // on to updateValue.
        ScheduleFactory.updateValue(record, GameRecord::playedOutPlaces::set, intValue)

        return null;
    }
}
