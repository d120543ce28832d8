package app.ui.adapters

import android.view.View

/**
 * Opens the date picker for the end of the clicked time slot.
 */
class EndDateClickListener(val adapter: DateTimeAdapter, val holder: DateTimeAdapter.DateTimeHolder, val kind: Int) : View.OnClickListener {
    /**
     * start = false with date = true selects the end date. EndTimeClickListener differs only in
     * date = false.
     */
    override fun onClick(v: View?) = openSlotPicker(adapter, holder, v, start = false, date = true)
}
