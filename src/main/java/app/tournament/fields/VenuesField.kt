/*
 * Describes the venues setting and renders the game's venue list as one comma-separated line. It
 * supplies a VenueField for editing, and its setValue ignores its input and reports no error.
 */
package app.tournament.fields

import android.text.TextUtils
import app.model.GameRecord
import app.ui.finals.BaseField
import app.ui.finals.VenueField
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import settings.SettingItem

class VenuesField() : SettingItem() {

    override fun getTitle(): String = TQApplication.instance.getString(R.string.venues, *emptyArray<Any>())

    override fun getLongDescription(): String = TQApplication.instance.getString(R.string.venues_long_description, *emptyArray<Any>())

    override fun getShortDescription(): String = TQApplication.instance.getString(R.string.venues_short_description, *emptyArray<Any>())

    override fun getValueText(game: GameRecord?): String? {
        // The elvis return gives null when either the game or its venues are null. Otherwise
        // ["Hall A", "Court 2"] becomes "Hall A, Court 2".
        return TextUtils.join(", ", game?.venues ?: return null)
    }

    override fun setValue(game: GameRecord?, newValue: String): String? {
        return null
    }

    override fun createField(): BaseField? {
        return VenueField()
    }
}
