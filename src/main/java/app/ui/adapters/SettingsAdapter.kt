/*
 * Shows each SettingItem's title with its value read from the GameRecord, using a switch in place
 * of the value text for switch items. Taps on a row and switch changes are handed to listener
 * objects built with this adapter.
 */
package app.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.GameRecord
import app.tournament.holder.SwitchSettingViewHolder
import app.util.collections.ListUtils.safeGet
import com.ralvotia.android.R
import settings.SettingItem

@SuppressLint("InflateParams")
class SettingsAdapter(val items: ArrayList<SettingItem>?, val settings: GameRecord?)
    : RecyclerView.Adapter<SwitchSettingViewHolder>() {

    var listener: OnPositionClickListener? = null

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: SwitchSettingViewHolder, position: Int) {

        // When safeGet yields null the bind stops and the holder keeps what it showed before.
        val item = items?.safeGet(holder.adapterPosition) ?: return
        val value = item.valueOf(settings)
        holder.titleText.text = item.title()
        holder.valueText.text = value
        // Hidden by default so a holder recycled from a switch row shows no switch for a plain
        // setting.
        holder.switchSetting.visibility = View.GONE

        // A recycled holder still has the listener of the item it showed; it must not hear this bind.
        holder.switchSetting.setOnCheckedChangeListener(null)
        if (item.isSwitch) {
            holder.switchSetting.visibility = View.VISIBLE
            // Only text equal to true, in any letter case, checks the switch.
            holder.switchSetting.isChecked = value.toBoolean()
            holder.valueText.text = ""
        }

        // Attached after isChecked is set, so the bind's own change is not reported.
        holder.switchSetting.setOnCheckedChangeListener(SettingCheckedListener(holder, item, this))
        holder.settingsLayout.setOnClickListener(SettingClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchSettingViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.partial_setting, parent, false)

        return SwitchSettingViewHolder(view)
    }

    interface OnPositionClickListener {
        fun onPositionClick(item: Int)
    }
}
