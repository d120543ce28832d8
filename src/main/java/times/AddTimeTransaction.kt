package times

import androidx.activity.result.RealmLookup
import app.model.GameRecord
import io.realm.Realm
import java.util.Calendar
import java.util.TimeZone

/**
 * Appends a time slot to the competition with the given id: a day after the last slot with the
 * same hours, or today from 09:00 to 17:00 in the competition's time zone when it has none.
 */
class AddTimeTransaction(private val competitionId: String?) : Realm.Transaction {

    override fun execute(realm: Realm) {
        // The id matches no competition, so no slot is added.
        val game = RealmLookup.findFirst(realm, GameRecord::class.java, "_id", competitionId) ?: return
        val starts = game.startTimes
        val ends = game.endTimes
        // Either list being empty counts as having no slots; each list still gets exactly one new
        // entry.
        if (starts.isEmpty() || ends.isEmpty()) {
            val day = Calendar.getInstance(TimeZone.getTimeZone(game.timeZone))
            day.set(Calendar.HOUR_OF_DAY, 9)
            day.set(Calendar.MINUTE, 0)
            // Seconds and milliseconds are cleared so the slot starts exactly on the hour.
            day.set(Calendar.SECOND, 0)
            day.set(Calendar.MILLISECOND, 0)
            starts.add(day.timeInMillis)
            // Same day as the start; only the hour moves to 17.
            day.set(Calendar.HOUR_OF_DAY, 17)
            ends.add(day.timeInMillis)
        } else {
            // A fixed 24 hours is added, so across a daylight-saving change the local hours shift
            // by one.
            starts.add(starts.last() + DAY)
            ends.add(ends.last() + DAY)
        }
    }

    companion object {
        /**
         * 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms.
         */
        const val DAY = 24L * 60 * 60 * 1000
    }
}
