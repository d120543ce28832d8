/*
 * Validates and stores the total team count of a GameRecord. applyValue turns the input into an
 * Int and requires an even number from 2 to 128. Only then does it write the value through
 * ScheduleFactory.updateValue, using the property's setter reference.
 */
package app.tournament.fields

import app.model.GameRecord
import app.ui.finals.BaseField
import app.ui.finals.TextField
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import app.session.ScheduleFactory
import settings.SettingItem

class NumberOfTeamsSetting : SettingItem() {
    override fun getType(): Int {
        return 2
    }

    override fun getValueText(record: GameRecord?): String? {
        // Unlike the cluster-size settings, a null record yields a real null here rather than the
        // text "null".
        return record?.numberOfTeams?.toString()
    }

    override fun getLongDescription(): String {
        return TQApplication.instance.getString(R.string.number_of_teams_long_description)
    }

    override fun getShortDescription(): String {
        return TQApplication.instance.getString(R.string.number_of_teams_short_description)
    }

    override fun getTitle(): String {
        return TQApplication.instance.getString(R.string.number_of_teams)
    }

    /**
     * Returns null on success, otherwise the message for the first rule that fails. For example,
     * "abc" asks for a number, "7" is rejected as odd, and "130" passes the parity check but
     * exceeds the limit of 128.
     */
    override fun applyValue(record: GameRecord?, value: String): String? {
        if (record == null) {
            return TQApplication.instance.getString(R.string.somethings_gone_wrong)
        }
        val teamCount = value.toIntOrNull() ?: return TQApplication.instance.getString(R.string.please_enter)
        if (teamCount < 2) {
            return TQApplication.instance.getString(R.string.at_least_two_teams)
        }
        if (teamCount % 2 != 0) {
            return TQApplication.instance.getString(R.string.only_even_number_teams_allowed)
        }
        if (teamCount > 128) {
            return TQApplication.instance.getString(R.string.max_number_one_two_eight)
        }
        ScheduleFactory.updateValue(record, (GameRecord::numberOfTeams)::set, teamCount)
        return null
    }

    override fun createEditor(): BaseField {
        return TextField()
    }
}
