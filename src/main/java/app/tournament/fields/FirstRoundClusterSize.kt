/*
 * Validates and stores the first-round cluster size of a GameRecord, which is kept as element 0 of
 * its numberOfGroups list. getValueText reads that element for display. applyValue parses and
 * checks the user's input before handing it to ScheduleFactory, and createEditor supplies a plain
 * TextField for entry.
 */
package app.tournament.fields

import app.model.GameRecord
import app.ui.finals.BaseField
import app.ui.finals.TextField
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import app.session.ScheduleFactory
import settings.SettingItem

class FirstRoundClusterSize : SettingItem() {
    override fun getType(): Int {
        return 2
    }

    override fun getValueText(record: GameRecord?): String? {
        // getOrNull avoids an exception on an empty list, but a null record or a missing element
        // still prints as the text "null".
        return record?.numberOfGroups?.getOrNull(0).toString()
    }

    override fun getLongDescription(): String {
        return TQApplication.instance.getString(R.string.cluster_size_first_round_long_description)
    }

    override fun getShortDescription(): String {
        return TQApplication.instance.getString(R.string.cluster_size_first_round_short_description)
    }

    override fun getTitle(): String {
        return TQApplication.instance.getString(R.string.cluster_size_first_round)
    }

    /**
     * Returns null on success or a localized error message otherwise. The checks run in order: "5"
     * is rejected as odd before the team count is consulted, "6" with 8 teams passes, and "10"
     * with 8 teams fails only the last check.
     */
    override fun applyValue(record: GameRecord?, value: String): String? {
        if (record == null) {
            return TQApplication.instance.getString(R.string.somethings_gone_wrong)
        }
        val clusterSize = value.toIntOrNull() ?: return TQApplication.instance.getString(R.string.please_enter)
        val numberOfTeams = record.numberOfTeams
        if (clusterSize < 2) {
            return TQApplication.instance.getString(R.string.at_least_two_teams_in_cluster)
        } else if (clusterSize % 2 != 0) {
            return TQApplication.instance.getString(R.string.only_even_number_teams_in_cluster)
        } else if (clusterSize > numberOfTeams) {
            return TQApplication.instance.getString(R.string.not_enough_teams_for_cluster_size)
        }
        ScheduleFactory.updateListValue(record, GameRecord::numberOfGroups, 0, clusterSize)
        return null
    }

    override fun createEditor(): BaseField {
        return TextField()
    }
}
