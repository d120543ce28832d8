/*
 * Counts down a shared item's remaining time on a TournamentViewHolder2. On each tick it writes
 * days, hours and minutes into the holder's countdown text in green. On finish it writes the
 * not-shared text in dark red. ManagerAdapter starts one per bind, after cancelling the holder's
 * previous timer.
 */
package app.tournament.adapter

import android.os.CountDownTimer
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import app.tournament.holder.TournamentViewHolder2
import java.util.Locale

// counts down the remaining sharing time in steps of one minute
class ShareCountdownTimer(millis: Long, val holder: TournamentViewHolder2
): CountDownTimer(millis, 1000 * 60) {
    override fun onFinish() {
        holder.countdownText?.setText(R.string.not_shared)
        holder.countdownText?.setTextColor(TQApplication.instance.getColor(R.color.darkRed))
    }
    override fun onTick(millisUntilFinished: Long) {
        val second = (millisUntilFinished/1000).toInt()
        // E.g. 90,061,000 ms left gives second 90,061, days 1, hours 25 % 24 = 1 and minutes
        // (90,061 − 90,000)/60 = 1, shown as "1d 01h 01m".
        val hours = second/3600 % 24
        val days = second/86400
        val minutes = (second - second/3600*60*60)/60

        val d = String.format(Locale.getDefault(),"%01d", days)
        val h = String.format(Locale.getDefault(),"%02d", hours)
        val m = String.format(Locale.getDefault(),"%02d",minutes)
        val date = "${d}d ${h}h ${m}m"
        holder.countdownText?.setText(date)
        holder.countdownText?.setTextColor(TQApplication.instance.getColor(R.color.green))
    }
}
