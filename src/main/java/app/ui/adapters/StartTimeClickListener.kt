package app.ui.adapters

import android.app.TimePickerDialog
import android.view.View
import java.util.Calendar

/**
 * Opens the time picker for the start of the clicked time slot.
 */
class StartTimeClickListener(val adapter: DateTimeAdapter, val holder: DateTimeAdapter.DateTimeHolder, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.columnIndex = holder.adapterPosition
        adapter.isStartPicking = true
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = adapter.startTimes?.getOrNull(adapter.columnIndex) ?: 0L
        TimePickerDialog(v?.context ?: adapter.context!!, adapter, calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE), true).show()
    }
}
