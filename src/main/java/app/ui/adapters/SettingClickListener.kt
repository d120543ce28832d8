package app.ui.adapters

import android.view.View

/** A row of the settings overview: hands its position to the adapter's listener. */
class SettingClickListener(private val adapter: SettingsAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Does nothing while the adapter has no listener; the position is fixed when the row is
        // bound.
        adapter.listener?.onPositionClick(position)
    }
}
