/*
 * Lets a game's referee name be viewed and edited as free text. It reads refereeString directly
 * and writes it back through ScheduleFactory, with a plain text field for editing.
 */
package app.tournament.fields

import app.model.GameRecord
import app.ui.finals.BaseField
import app.ui.finals.TextField
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import app.session.ScheduleFactory
import settings.SettingItem

class RefereeNameField() : SettingItem() {

    override fun getTitle(): String = TQApplication.instance.getString(R.string.referee_name, *emptyArray<Any>())

    override fun getLongDescription(): String = TQApplication.instance.getString(R.string.referee_name_long_description, *emptyArray<Any>())

    override fun getShortDescription(): String = TQApplication.instance.getString(R.string.referee_name_short_description, *emptyArray<Any>())

    override fun getType(): Int = 1

    override fun getValueText(game: GameRecord?): String? {
        return game?.refereeString
    }

    /**
     * Only a missing game is rejected. Any other text, including an empty string, is stored
     * unchanged through the property's setter, and null is returned to signal success.
     */
    override fun setValue(game: GameRecord?, newValue: String): String? {
        if (game == null) {
            return TQApplication.instance.getString(R.string.somethings_gone_wrong, *emptyArray<Any>())
        }

        ScheduleFactory.updateValue(game, GameRecord::refereeString::set, newValue)

        return null
    }

    override fun createField(): BaseField? {
        return TextField()
    }
}
