package app.ui.adapters

import android.view.View

/**
 * Opens the date picker for the start of the clicked time slot.
 */
class StartDateClickListener(val adapter: DateTimeAdapter, val holder: DateTimeAdapter.DateTimeHolder) : View.OnClickListener {
    /**
     * The same slot-picking path as the start time listener, but opens the date picker.
     */
    override fun onClick(v: View?) = openSlotPicker(adapter, holder, v, start = true, date = true)
}
