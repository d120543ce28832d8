/*
 * Describes the date-and-time setting with a localized title and descriptions and supplies a
 * TimeField for editing. It exposes no value text, and its setValue stores nothing.
 */
package app.tournament.fields

import app.model.GameRecord
import app.ui.finals.BaseField
import app.ui.finals.TimeField
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import settings.SettingItem

class TimeslotsField() : SettingItem() {

    override fun getTitle(): String = TQApplication.instance.getString(R.string.date_and_time, *emptyArray<Any>())

    override fun getLongDescription(): String = TQApplication.instance.getString(R.string.timeslots_long_description, *emptyArray<Any>())

    override fun getShortDescription(): String = TQApplication.instance.getString(R.string.timeslots_short_description, *emptyArray<Any>())

    override fun getType(): Int = 1

    override fun getValueText(game: GameRecord?): String? {
        return null
    }

    /**
     * Returning null reports success to the caller without touching the game, whatever the input.
     */
    override fun setValue(game: GameRecord?, newValue: String): String? {
        return null
    }

    override fun createField(): BaseField? {
        return TimeField()
    }
}
