package app.ui.adapters

import android.widget.CompoundButton
import app.tournament.holder.SwitchSettingViewHolder
import app.tournament.ui.SettingsFragment
import settings.SettingItem

/** A switch row of the settings overview: writes the new state through its setting row, then saves it. */
class SettingCheckedListener(
    private val holder: SwitchSettingViewHolder,
    private val item: SettingItem,
    private val adapter: SettingsAdapter
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Copied before applyValue, so it holds the pre-toggle state that onCancel can restore.
        val saved = adapter.settings?.let { it.realm.copyFromRealm(it) }
        item.applyValue(adapter.settings, isChecked.toString())
        // Redraws only this row.
        adapter.notifyItemChanged(holder.adapterPosition)
        // The overview saves the change as the wizard does on leaving.
        if (saved != null) (adapter.listener as? SettingsFragment)?.saveChange(saved)
    }
}
