/*
 * Handles the number of teams in the finals, which is kept as the first entry of the game's
 * teamsInFinals list. Input is parsed, then checked by the scheduling strategy chosen for the game
 * before it is written. A dedicated fragment provides the editing UI.
 */
package app.tournament.fields

import app.model.GameRecord
import app.ui.finals.BaseField
import app.ui.finals.TeamsInFinalsFragment
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import app.session.ScheduleFactory
import settings.SettingItem

class TeamsInFinalsField : SettingItem() {

    override fun getTitle(): String = TQApplication.instance.getString(R.string.teams_in_the_finals, *emptyArray<Any>())

    override fun getShortDescription(): String = TQApplication.instance.getString(R.string.teams_in_the_finals_short_description, *emptyArray<Any>())

    override fun getLongDescription(): String = TQApplication.instance.getString(R.string.teams_in_the_finals_long_description, *emptyArray<Any>())

    override fun getType(): Int = 2

    override fun getValueText(game: GameRecord?): String? {
        // This can be modified from TeamsInIntermediateField.
        return game?.teamsInFinals?.getOrNull(0).toString()
    }

    /**
     * Checks run in order: missing game, then non-numeric text, then the strategy's
     * knockoutTeamError. The first failure's message is returned and nothing is stored.
     */
    override fun setValue(game: GameRecord?, newValue: String): String? {
        if (game == null) {
            return TQApplication.instance.getString(R.string.somethings_gone_wrong, *emptyArray<Any>())
        } else {
            val intValue = newValue.toIntOrNull()
            if (intValue == null) {
                return TQApplication.instance.getString(R.string.please_enter, *emptyArray<Any>())
            } else {
                ScheduleFactory.strategyFor(game).knockoutTeamError(game, intValue)?.let {
                    return it
                }
                // Replaces only index 0 of teamsInFinals and leaves any later entries as they
                // were.
                ScheduleFactory.updateListValue(game, GameRecord::teamsInFinals, 0, intValue)
            }
        }
        return null
    }

    override fun createField(): BaseField? {
        return TeamsInFinalsFragment()
    }
}
