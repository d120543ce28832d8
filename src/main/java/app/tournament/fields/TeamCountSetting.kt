/*
 * Sets the number of teams and then pulls dependent settings back into range so they fit the new
 * count. applyInput validates the value through the record's schedule strategy and stores
 * numberOfTeams. It then clamps the first group count, then teamsInIntermediate together with the
 * second group count, then the first finals team count, in that order. It returns null on success
 * and a message when the record is missing, the text does not parse, or the strategy reports an
 * error.
 */
package app.tournament.fields

import android.text.InputType
import app.model.GameRecord
import app.ui.finals.BaseField
import app.ui.finals.TextField
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import kotlin.math.floor
import kotlin.math.log2
import kotlin.math.pow
import app.session.ScheduleFactory
import settings.SettingItem

class TeamCountSetting : SettingItem() {

    public override fun getTitle(): String = TQApplication.instance.getString(R.string.number_of_teams, *emptyArray<Any>())
    public override fun getValueText(record: GameRecord?): String? = record?.numberOfTeams?.toString()
    public override fun getLongDescription(): String = TQApplication.instance.getString(R.string.number_of_teams_long_description, *emptyArray<Any>())
    public override fun getShortDescription(): String = TQApplication.instance.getString(R.string.number_of_teams_short_description, *emptyArray<Any>())
    public override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER
    override fun createEditor(): BaseField = TextField()

    public override fun applyInput(record: GameRecord?, value: String): String? {
        if (record == null) {
            return TQApplication.instance.getString(R.string.somethings_gone_wrong, *emptyArray<Any>())
        }

        val intValue = value.toIntOrNull();
        if (intValue == null) {
            return TQApplication.instance.getString(R.string.please_enter, *emptyArray<Any>());
        }
        val factory = ScheduleFactory.strategyFor(record);
        // When the strategy returns an error, nothing on the record has been changed yet.
        var result = factory.teamCountError(intValue);
        if (result != null) {
            return result;
        }

        ScheduleFactory.updateValue(record, GameRecord::numberOfTeams::set, intValue)

        // at most one group per three teams, but never fewer than one group
        var numberGroupsMax = floor(intValue / 3.0)
        // For 10 teams the bound is floor(3.33) = 3 groups; for 2 teams floor gives 0, which is
        // raised to 1.
        if(numberGroupsMax==0.0) numberGroupsMax = 1.0

        val firstGroupCount = record.numberOfGroups.firstOrNull() ?: 0
        if(firstGroupCount > numberGroupsMax) {
            ScheduleFactory.updateListValue(record, GameRecord::numberOfGroups, 0, numberGroupsMax.toInt())
        }
        // update teamsInIntermediate
        val numberTeamIntermediate = record.teamsInIntermediate
        // The second-round count is lowered to the team count only when it is above it, and the
        // second group entry is clamped only in that case.
        if(numberTeamIntermediate> intValue) {
            ScheduleFactory.updateValue(record, GameRecord::teamsInIntermediate::set, intValue)
            // update the groups
            val secondGroupCount = record.numberOfGroups.getOrNull(1) ?: 0
            if(secondGroupCount > numberGroupsMax) {
                ScheduleFactory.updateListValue(record, GameRecord::numberOfGroups, 1, numberGroupsMax.toInt())
            }
        }
        // update teamsInFinals
        val numberTeamFinal = record.teamsInFinals.firstOrNull() ?: 0
        if (numberTeamFinal > intValue) {
            // largest power of two not above the team count
            var teamInFinals = floor(log2(intValue.toFloat()));
            teamInFinals = 2f.pow(teamInFinals)
            ScheduleFactory.updateListValue(record, GameRecord::teamsInFinals, 0, teamInFinals.toInt())
        }
        return null
    }
}
