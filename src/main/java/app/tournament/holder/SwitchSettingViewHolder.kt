/*
 * Holds the views of one settings row that has a switch. It attaches no listeners and sets no
 * values, so whoever binds it fills in the title, value and switch state.
 */
package app.tournament.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.ralvotia.android.R

class SwitchSettingViewHolder(view: View) : BaseViewHolder(view) {
    val switchSetting = view.findViewById<SwitchCompat>(R.id.switch_setting)
    val titleText = view.findViewById<TextView>(R.id.textView_setting)
    val valueText = view.findViewById<TextView>(R.id.textView_value)
    val settingsLayout = view.findViewById<LinearLayout>(R.id.settings_layout)
}
