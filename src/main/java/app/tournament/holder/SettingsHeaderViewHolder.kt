/*
 * Holds the header row of a settings screen. The row shows the competition name and the display
 * name of its schedule strategy, and hosts a nested, vertically stacked settings list.
 */
package app.tournament.holder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotia.android.R
import app.model.GameRecord
import settings.SettingItem
import app.session.ScheduleFactory

class SettingsHeaderViewHolder(view: View) : BaseViewHolder(view) {
    val backButton = view.findViewById<AppCompatImageButton>(R.id.button_back)
    val headerText = view.findViewById<TextView>(R.id.textView_header)
    val valueText = view.findViewById<TextView>(R.id.textView_setting)
    val settingsList = view.findViewById<RecyclerView>(R.id.recyclerView_settings)
    val changeTournamentLayout = view.findViewById<ConstraintLayout>(R.id.change_tournament)
    var settingItems: ArrayList<SettingItem>? = null

    /**
     * Runs once per holder. It fixes the value text at 18sp, clears the second value field and
     * gives the nested list a layout manager; the list's adapter and settingItems are left for
     * callers to set.
     */
    init {
        valueText.textSize = 18f
        val secondValueText = view.findViewById<TextView>(R.id.textView_value)
        secondValueText.text = ""
        settingsList.layoutManager = LinearLayoutManager(view.context)
    }

    /**
     * With a null schedule, no strategy is looked up and both texts are set to null, which
     * TextView shows as empty.
     */
    fun bind(schedule: GameRecord?) {
        val scheduleIfAvailable = schedule?.let { ScheduleFactory.strategyFor(it) }
        headerText.text = schedule?.competitionName
        valueText.text = scheduleIfAvailable?.displayName()
    }
}
