package app.helpers

import java.util.Calendar

/** The first time slot of a new competition: today from 09:00 to 17:00, local time. */
object TimeDefaults {
    @JvmStatic
    fun startTime(): Long = today(9)

    @JvmStatic
    fun endTime(): Long = today(17)

    private fun today(hour: Int): Long {
        // Keeps today's date in the default time zone and replaces only the time of day.
        val day = Calendar.getInstance()
        day.set(Calendar.HOUR_OF_DAY, hour)
        day.set(Calendar.MINUTE, 0)
        day.set(Calendar.SECOND, 0)
        day.set(Calendar.MILLISECOND, 0)
        return day.timeInMillis
    }
}
