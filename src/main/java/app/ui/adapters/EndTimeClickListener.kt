package app.ui.adapters

import android.view.View

/**
 * Opens the time picker for the end of the clicked time slot.
 */
class EndTimeClickListener(val adapter: DateTimeAdapter, val holder: DateTimeAdapter.DateTimeHolder) : View.OnClickListener {
    /**
     * start = false with date = false selects the end time of the slot.
     */
    override fun onClick(v: View?) = openSlotPicker(adapter, holder, v, start = false, date = false)
}
