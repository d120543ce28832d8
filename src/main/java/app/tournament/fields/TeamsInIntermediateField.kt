/*
 * Validates and stores the number of teams in the intermediate stage, then lowers two dependent
 * settings so they stay consistent with it. The group count at index 1 of numberOfGroups is capped
 * at a third of the new value. The first teamsInFinals entry is capped at the largest power of two
 * that fits. All writes go through ScheduleFactory, and validation finishes before anything is
 * written.
 */
package app.tournament.fields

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

class TeamsInIntermediateField() : SettingItem() {

    override fun getTitle(): String = TQApplication.instance.getString(R.string.teams_in_intermediate, *emptyArray<Any>())

    override fun getLongDescription(): String = TQApplication.instance.getString(R.string.teams_in_intermediate_long_description, *emptyArray<Any>())

    override fun getShortDescription(): String = TQApplication.instance.getString(R.string.teams_in_intermediate_short_description, *emptyArray<Any>())

    override fun getType(): Int = 2

    override fun getValueText(game: GameRecord?): String? {
        return game?.teamsInIntermediate?.toString()
    }

    override fun setValue(game: GameRecord?, newValue: String): String? {
        if (game == null) {
            return TQApplication.instance.getString(R.string.somethings_gone_wrong, *emptyArray<Any>())
        } else {
            val intValue = newValue.toIntOrNull()
            if (intValue == null) {
                return TQApplication.instance.getString(R.string.please_enter, *emptyArray<Any>())
            } else {
                // Accepted values lie between 4 and game.numberOfTeams inclusive, and each
                // out-of-range side returns its own message.
                if (intValue < 4) {
                    return TQApplication.instance.getString(R.string.minimal_number_four, *emptyArray<Any>())
                } else if (intValue > game.numberOfTeams) {
                    return TQApplication.instance.getString(R.string.teams_intermediate_exceed, *emptyArray<Any>())
                }
                ScheduleFactory.updateValue(game, GameRecord::teamsInIntermediate::set, intValue)
                // Allows three teams per group, rounded down: 10 gives 3 groups. An existing value
                // of 5 at index 1 is then reduced to 3, while a smaller one is left alone. A
                // missing entry counts as 0 and is never written.
                val numberOfGroups = Math.floor(intValue / 3.0).toInt()
                val actualNumberOfGroups = if (numberOfGroups==0) { 1 } else {numberOfGroups}
                if ((game.numberOfGroups.getOrNull(1) ?: 0) > actualNumberOfGroups ) {
                    ScheduleFactory.updateListValue(game, GameRecord::numberOfGroups, 1, actualNumberOfGroups)
                }
                // If there aren't enough spaces in the intermediate to have the full number of teams division in the finals
                if ((game.teamsInFinals.firstOrNull()
                        ?: 0) > intValue
                ) {
                    // For example, with a finals size of 16 and 10 intermediate teams, log2(10) is
                    // about 3.32, which floors to 3, so the finals entry becomes 2^3 = 8.
                    val powerOfTwo = log2(intValue.toFloat())
                    val largestReasonableFinalsDivision = 2f.pow(floor(powerOfTwo)).toInt()
                    ScheduleFactory.updateListValue(game, GameRecord::teamsInFinals, 0, largestReasonableFinalsDivision)
                }
            }
        }
        return null
    }

    override fun createField(): BaseField? {
        return TextField()
    }
}
