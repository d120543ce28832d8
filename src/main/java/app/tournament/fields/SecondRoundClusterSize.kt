/*
 * Validates and stores the second-round cluster size, which is kept as element 1 of a GameRecord's
 * numberOfGroups list. It mirrors the first-round setting but bounds the size by
 * teamsInIntermediate rather than by the total team count. It writes through
 * ScheduleFactory.updateListValue at index 1.
 */
package app.tournament.fields

import app.model.GameRecord
import app.ui.finals.BaseField
import app.ui.finals.TextField
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import app.session.ScheduleFactory
import settings.SettingItem

class SecondRoundClusterSize : SettingItem() {
    override fun getType(): Int {
        return 2
    }

    override fun getValueText(record: GameRecord?): String? {
        // Index 1 may not exist yet, in which case getOrNull gives null and the display shows the
        // text "null".
        return record?.numberOfGroups?.getOrNull(1).toString()
    }

    override fun getLongDescription(): String {
        return TQApplication.instance.getString(R.string.cluster_size_second_round_long_description)
    }

    override fun getShortDescription(): String {
        return TQApplication.instance.getString(R.string.cluster_size_second_round_short_description)
    }

    override fun getTitle(): String {
        return TQApplication.instance.getString(R.string.cluster_size_second_round)
    }

    override fun applyValue(record: GameRecord?, value: String): String? {
        if (record == null) {
            return TQApplication.instance.getString(R.string.somethings_gone_wrong)
        }
        val clusterSize = value.toIntOrNull() ?: return TQApplication.instance.getString(R.string.please_enter)
        // Sets the upper bound for the cluster size. With 4 teams in the intermediate stage, for
        // example, 4 is accepted but 6 fails the last check.
        val numberOfTeams = record.teamsInIntermediate
        if (clusterSize < 2) {
            return TQApplication.instance.getString(R.string.at_least_two_teams_in_cluster)
        } else if (clusterSize % 2 != 0) {
            return TQApplication.instance.getString(R.string.only_even_number_teams_in_cluster)
        } else if (clusterSize > numberOfTeams) {
            return TQApplication.instance.getString(R.string.not_enough_teams_for_cluster_size)
        }
        // Reached only when every check passes, after which the method returns null to signal
        // success.
        ScheduleFactory.updateListValue(record, GameRecord::numberOfGroups, 1, clusterSize)
        return null
    }

    override fun createEditor(): BaseField {
        return TextField()
    }
}
