/*
 * Lists stored start and end times as tappable date and time texts, one row per index, and writes
 * picker results back to a GameRecord. Binding and both picker callbacks share the two calendars,
 * each reloading them from startTimes and endTimes first. A result goes to the row in columnIndex
 * and to the side chosen by isStartPicking, which must be set before the dialog reports back. The
 * new millis are then saved through an asynchronously opened Realm.
 */
package app.ui.adapters

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import app.model.GameRecord
import app.realm.ResetRealmCallback
import app.tournament.holder.BaseViewHolder
import com.ralvotia.android.R
import core.Unit
import app.sync.IdHelper
import io.realm.Realm
import io.realm.RealmList
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Rows are counted from startTimes only, so endTimes needs at least as many entries for every row
 * to read an end time.
 */
class DateTimeAdapter(val startTimes: RealmList<Long>?, val endTimes: RealmList<Long>?, val fieldName: String?, val recordId: String?)
    : RecyclerView.Adapter<DateTimeAdapter.DateTimeHolder>(), DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    var context: Context? = null
    /**
     * Row index into both time lists that the picker callbacks edit.
     */
    var columnIndex = 0
    /**
     * True sends the next picker result to the start side; both callbacks clear it afterwards.
     */
    var isStartPicking = false
    val startCalendar: Calendar = Calendar.getInstance()
    val endCalendar: Calendar = Calendar.getInstance()

    override fun onBindViewHolder(holder: DateTimeHolder, position: Int) {

        // A null list yields 0L, the epoch, shown in the device's time zone.
        startCalendar.timeInMillis = startTimes?.get(holder.adapterPosition) ?: 0L
        endCalendar.timeInMillis = endTimes?.get(holder.adapterPosition) ?: 0L

        val sdfDate = SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH)
        val sdfTime = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        holder.startDateView.text = sdfDate.format(startCalendar.time)
        holder.startTimeView.text = sdfTime.format(startCalendar.time)
        holder.endDateView.text = sdfDate.format(endCalendar.time)
        holder.endTimeView.text = sdfTime.format(endCalendar.time)

        // New listeners on each bind replace those a recycled holder kept from an earlier row.
        holder.startDateView.setOnClickListener(StartDateClickListener(this, holder))
        holder.endDateView.setOnClickListener(EndDateClickListener(this, holder, 0))
        holder.startTimeView.setOnClickListener(StartTimeClickListener(this, holder, 0))
        holder.endTimeView.setOnClickListener(EndTimeClickListener(this, holder))
    }

    override fun getItemCount(): Int = startTimes?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateTimeHolder {
        context = parent.context
        return DateTimeHolder(LayoutInflater.from(parent.context).inflate(R.layout.dialog_datetime, parent, false))
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {

        // Reloading the row first means only the picked fields change and the time of day is kept.
        startCalendar.timeInMillis = startTimes?.get(columnIndex) ?: 0L
        endCalendar.timeInMillis = endTimes?.get(columnIndex) ?: 0L

        if (isStartPicking) {
            startCalendar.set(Calendar.YEAR, year)
            // DatePicker months are zero-based like Calendar.MONTH, so month passes straight
            // through.
            startCalendar.set(Calendar.MONTH, month)
            startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            // The end date moves along when the start would fall after it
            if (startCalendar.timeInMillis > endCalendar.timeInMillis) {
                // Example: start 10.05 14:00, end 10.05 16:00 and a new start date of 12.05 give
                // an end of 12.05 16:00; only the date is copied, so end keeps its own time of
                // day.
                endCalendar.set(Calendar.YEAR, year)
                endCalendar.set(Calendar.MONTH, month)
                endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            }

            // The lambda runs once the Realm is open and reads columnIndex and the calendars at
            // that moment; with no realm, or no record whose _id is recordId, it writes nothing.
            Realm.getInstanceAsync(IdHelper.configFor(fieldName), ResetRealmCallback { realm: Realm? ->
                val record = realm?.where(GameRecord::class.java)?.equalTo("_id", recordId)?.findFirst()
                record?.startTimes?.set(columnIndex, startCalendar.timeInMillis)
                record?.endTimes?.set(columnIndex, endCalendar.timeInMillis)
                Unit
            })
        } else {
            endCalendar.set(Calendar.YEAR, year)
            endCalendar.set(Calendar.MONTH, month)
            endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            Realm.getInstanceAsync(IdHelper.configFor(fieldName), ResetRealmCallback { realm: Realm? ->
                val record = realm?.where(GameRecord::class.java)?.equalTo("_id", recordId)?.findFirst()
                record?.endTimes?.set(columnIndex, endCalendar.timeInMillis)
                Unit
            })
        }
        // Afterwards the next result counts as an end pick unless the flag is set again.
        isStartPicking = false
    }

    override fun onTimeSet(view: TimePicker, hour: Int, minute: Int) {

        startCalendar.timeInMillis = startTimes?.get(columnIndex) ?: 0L
        endCalendar.timeInMillis = endTimes?.get(columnIndex) ?: 0L

        if (isStartPicking) {
            // Time changes never adjust the other side, unlike a start date change.
            startCalendar.set(Calendar.HOUR_OF_DAY, hour)
            startCalendar.set(Calendar.MINUTE, minute)

            Realm.getInstanceAsync(IdHelper.configFor(fieldName), ResetRealmCallback { realm: Realm? ->
                val record = realm?.where(GameRecord::class.java)?.equalTo("_id", recordId)?.findFirst()
                record?.startTimes?.set(columnIndex, startCalendar.timeInMillis)
                Unit
            })
        } else {
            endCalendar.set(Calendar.HOUR_OF_DAY, hour)
            endCalendar.set(Calendar.MINUTE, minute)

            Realm.getInstanceAsync(IdHelper.configFor(fieldName), ResetRealmCallback { realm: Realm? ->
                val record = realm?.where(GameRecord::class.java)?.equalTo("_id", recordId)?.findFirst()
                record?.endTimes?.set(columnIndex, endCalendar.timeInMillis)
                Unit
            })
        }
        isStartPicking = false
    }

    class DateTimeHolder(view: View) : BaseViewHolder(view) {
        val startDateView: TextView = view.findViewById(R.id.datetime_date)
        val startTimeView: TextView = view.findViewById(R.id.datetime_startTime)
        val endTimeView: TextView = view.findViewById(R.id.datetime_endTime)
        val endDateView: TextView = view.findViewById(R.id.datetime_endDate)
    }
}
