package app.ui.adapters

import android.view.View

/**
 * Opens the time picker for the start of the clicked time slot.
 */
class StartTimeClickListener(val adapter: DateTimeAdapter, val holder: DateTimeAdapter.DateTimeHolder, val kind: Int) : View.OnClickListener {
    /**
     * Opens on the stored start time of this row, on a 24-hour clock.
     */
    override fun onClick(v: View?) = openSlotPicker(adapter, holder, v, start = true, date = false)
}
