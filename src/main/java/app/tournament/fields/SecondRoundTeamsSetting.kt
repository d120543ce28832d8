/*
 * Edits how many teams take part in the second round, stored as teamsInIntermediate, through a
 * numeric TextField. applyInput returns null after handing the value on and an error message
 * otherwise. To be accepted, the value must parse, be even and at least two, and not exceed the
 * record's numberOfTeams.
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

class SecondRoundTeamsSetting : SettingItem() {
    public override fun getTitle(): String = TQApplication.instance.getString(R.string.teams_in_second_round, *emptyArray<Any>())
    public override fun getValueText(record:GameRecord?): String? = record?.teamsInIntermediate?.toString()
    public override fun getLongDescription(): String = TQApplication.instance.getString(R.string.teams_in_second_round_long_description, *emptyArray<Any>())
    public override fun getShortDescription(): String = TQApplication.instance.getString(R.string.teams_in_second_round_short_description, *emptyArray<Any>())
    public override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER

    override fun createEditor(): BaseField = TextField()

    public override fun applyInput(record:GameRecord?, value: String):String? {
        if(record==null){
            return TQApplication.instance.getString(R.string.somethings_gone_wrong, *emptyArray<Any>())
        }

        val intValue = value.toIntOrNull() ?: return TQApplication.instance.getString(R.string.please_enter, *emptyArray<Any>())

        val numberTeam = record.numberOfTeams
        // Odd numbers and numbers below two are refused.
        if ((intValue % 2) != 0 || intValue < 2) {
            return TQApplication.instance.getString(R.string.at_least_two_teams, *emptyArray<Any>())
        }
        // With numberOfTeams at 8, inputs of 6 and 8 pass and are stored, while 10 is refused with
        // this message.
        if(intValue>numberTeam){
            return TQApplication.instance.getString(R.string.number_teams_cannot_exceed_first_round, *emptyArray<Any>())
        }

        ScheduleFactory.updateValue(record, GameRecord::teamsInIntermediate::set, intValue)
        return null
    }
}
