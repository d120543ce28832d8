package app.ui.adapters

import android.app.DatePickerDialog
import android.view.View
import java.util.Calendar

/**
 * Opens the date picker for the end of the clicked time slot.
 */
class EndDateClickListener(val adapter: DateTimeAdapter, val holder: DateTimeAdapter.DateTimeHolder, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.columnIndex = holder.adapterPosition
        adapter.isStartPicking = false
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = adapter.endTimes?.getOrNull(adapter.columnIndex) ?: 0L
        DatePickerDialog(v?.context ?: adapter.context!!, adapter, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}
