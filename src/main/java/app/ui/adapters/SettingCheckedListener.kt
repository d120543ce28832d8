package app.ui.adapters

import android.widget.CompoundButton
import app.tournament.holder.SwitchSettingViewHolder
import settings.SettingItem

/** A switch row of the settings overview: writes the new state through its setting row. */
class SettingCheckedListener(
    private val holder: SwitchSettingViewHolder,
    private val item: SettingItem,
    private val adapter: SettingsAdapter
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        item.applyValue(adapter.settings, isChecked.toString())
        adapter.notifyItemChanged(holder.adapterPosition)
    }
}
