/*
 * Describes the win/draw/lose points setting. It uses PointsField as its editor instead of a plain
 * text field and has no short description.
 */
package app.tournament.fields

import android.text.InputType
import android.text.TextUtils
import app.model.GameRecord
import app.ui.finals.BaseField
import app.ui.finals.PointsField
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import settings.SettingItem

class PointsSetting: SettingItem() {
    public override fun getTitle(): String = TQApplication.instance.getString(R.string.points_for_win_draw_lose, *emptyArray<Any>())

    /**
     * Joins the points list with a comma and a space, so a list of 3, 1 and 0 shows as "3, 1, 0".
     */
    public override fun getValueText(record:GameRecord?): String?
    = record?.points?.let { TextUtils.join(", ", it) }

    public override fun getLongDescription(): String
    = TQApplication.instance.getString(R.string.points_long_description, *emptyArray<Any>())
    public override fun getShortDescription(): String?
    = null

    public override fun getInputType(): Int
    = InputType.TYPE_CLASS_NUMBER;

    override fun createEditor(): BaseField = PointsField()
    /**
     * Accepts any text: it reports no error and changes nothing on the record.
     */
    public override fun applyInput(record:GameRecord?, value: String): String?
    = null;
}
