package app.schedule.extra

import app.model.GameRecord
import app.session.ScheduleFactory
import app.ui.finals.BaseField
import app.ui.finals.ListField
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import settings.SettingItem

/**
 * The first step of the settings wizard (position -1): the list of formats. Picking one saves it
 * at once, so this step has no save button.
 */
class ErrorItem : SettingItem() {
    override fun getTitle(): String = TQApplication.instance.getString(R.string.choose_format)

    override fun getLongDescription(): String? = TQApplication.instance.getString(R.string.choose_format_long_description)

    /**
     * A null record shows no value; a type matching no format shows the round robin name.
     */
    override fun getValueText(record: GameRecord?): String? = record?.let { ScheduleFactory.strategyFor(it).displayName() }

    override fun createField(): BaseField = ListField()
}
