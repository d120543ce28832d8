/*
 * Declares a setting for configuring multiple sports that carries no text value of its own.
 * getValueText returns null and applyValue accepts any input without touching the record, so the
 * only behaviour beyond the strings is the SportField returned by createEditor.
 */
package app.tournament.fields

import app.model.GameRecord
import app.ui.finals.BaseField
import app.ui.finals.SportField
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import settings.SettingItem

class MultisportSetting : SettingItem() {
    override fun getType(): Int {
        return 1
    }

    override fun getValueText(record: GameRecord?): String? {
        return null
    }

    override fun getLongDescription(): String {
        return TQApplication.instance.getString(R.string.configure_multisport_long_description)
    }

    override fun getShortDescription(): String {
        return TQApplication.instance.getString(R.string.configure_multisport_short_description)
    }

    override fun getTitle(): String {
        return TQApplication.instance.getString(R.string.configure_multisport)
    }

    /**
     * Always reports success, even for a null record.
     */
    override fun applyValue(record: GameRecord?, value: String): String? {
        // NOOP
        return null
    }

    override fun createEditor(): BaseField {
        return SportField()
    }
}
