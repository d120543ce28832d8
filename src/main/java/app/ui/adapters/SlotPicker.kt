package app.ui.adapters

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import java.util.Calendar

/**
 * Opens the date or the time picker for the start or the end of the clicked time slot; the
 * adapter receives the pick for that row.
 */
internal fun openSlotPicker(adapter: DateTimeAdapter, holder: DateTimeAdapter.DateTimeHolder, v: View?, start: Boolean, date: Boolean) {
    // Both are stored on the adapter before a dialog opens, because the adapter is the dialogs'
    // listener; a click on another row overwrites them.
    adapter.columnIndex = holder.adapterPosition
    adapter.isStartPicking = start
    val calendar = Calendar.getInstance()
    // With no list, or no entry for this row, the picker opens at time zero.
    calendar.timeInMillis = (if (start) adapter.startTimes else adapter.endTimes)?.getOrNull(adapter.columnIndex) ?: 0L
    val context = v?.context ?: adapter.context!!
    if (date) {
        DatePickerDialog(context, adapter, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    } else {
        // true selects the 24-hour clock.
        TimePickerDialog(context, adapter, calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE), true).show()
    }
}
