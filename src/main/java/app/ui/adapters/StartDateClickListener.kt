package app.ui.adapters

import android.app.DatePickerDialog
import android.view.View
import java.util.Calendar

/**
 * Opens the date picker for the start of the clicked time slot.
 */
class StartDateClickListener(val adapter: DateTimeAdapter, val holder: DateTimeAdapter.DateTimeHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.columnIndex = holder.adapterPosition
        adapter.isStartPicking = true
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = adapter.startTimes?.getOrNull(adapter.columnIndex) ?: 0L
        DatePickerDialog(v?.context ?: adapter.context!!, adapter, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}
