/*
 * Edits a record's play time as a whole number through a TextField, with its title and
 * descriptions taken from string resources. applyInput returns null once the value is handed on
 * and a message otherwise. It checks for a missing record first, then for text that does not
 * parse, then for the range, in that order.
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

class PlayTimeSetting: SettingItem(){
    override fun getTitle(): String = TQApplication.instance.getString(R.string.playtime, *emptyArray<Any>())
    public override fun getValueText(record:GameRecord?): String? = record?.playTime?.toString()
    public override fun getLongDescription(): String = TQApplication.instance.getString(R.string.playtime_long_description, *emptyArray<Any>())
    public override fun getShortDescription(): String = TQApplication.instance.getString(R.string.playtime_short_description, *emptyArray<Any>())
    public override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER
    override fun createEditor(): BaseField  = TextField()

    public override fun applyInput(record:GameRecord?, value: String):String? {
        if(record==null){
            return TQApplication.instance.getString(R.string.somethings_gone_wrong, *emptyArray<Any>())
        }

        val intValue = value.toIntOrNull()
        if (intValue == null) {
            return TQApplication.instance.getString(R.string.please_enter, *emptyArray<Any>())
        }

        // Zero and negatives are refused, so 1 is the smallest play time that reaches updateValue;
        // no upper bound is checked here.
        if (intValue<1)
        {
            return TQApplication.instance.getString(R.string.time_is_invalid, *emptyArray<Any>())
        }

        // The property setter reference is passed to ScheduleFactory together with the record and
        // the parsed value.
        ScheduleFactory.updateValue(record, GameRecord::playTime::set, intValue)

        return null;
    }
}
