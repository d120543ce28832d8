/*
 * Exposes a game's set count as an editable setting. The three text getters fetch localized
 * strings through the application instance, and getValueText renders the stored count. setValue
 * parses the user's text, validates it and writes it through ScheduleFactory, and a plain text
 * field is created for editing.
 */
package app.tournament.fields

import app.model.GameRecord
import app.ui.finals.BaseField
import app.ui.finals.TextField
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import app.session.ScheduleFactory
import settings.SettingItem

class NumberOfSetsField() : SettingItem() {

    override fun getTitle(): String = TQApplication.instance.getString(R.string.number_of_sets, *emptyArray<Any>())

    override fun getLongDescription(): String = TQApplication.instance.getString(R.string.number_of_sets_long_description, *emptyArray<Any>())

    override fun getShortDescription(): String = TQApplication.instance.getString(R.string.number_of_sets_short_description, *emptyArray<Any>())

    override fun getValueText(game: GameRecord?): String? {
        return if (game == null) {
            null
        } else {
            game.sets.toString()
        }
    }

    /**
     * Returns a localized message when input is rejected and null once the new count is stored.
     * For example, "3" stores 3, while "abc", "0" or "-2" return the please-enter message and
     * leave the game untouched.
     */
    override fun setValue(game: GameRecord?, newValue: String): String? {
        if (game == null) {
            return TQApplication.instance.getString(R.string.somethings_gone_wrong, *emptyArray<Any>())
        } else {
            val intValue = newValue.toIntOrNull()
            if (intValue == null) {
                return TQApplication.instance.getString(R.string.please_enter, *emptyArray<Any>())
            } else if (intValue < 1) {
                return TQApplication.instance.getString(R.string.please_enter, *emptyArray<Any>())
            }

            ScheduleFactory.updateValue(game, GameRecord::sets::set, intValue)
        }

        return null
    }

    override fun getType(): Int = 2

    override fun createField(): BaseField? {
        return TextField()
    }
}
