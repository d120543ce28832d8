/*
 * A holder for a row that makes its whole item view clickable and forwards each tap, as the
 * holder's adapterPosition, to a ManagerAdapter.ManagerSelectListener. The other properties expose
 * the row's views and a slot for a countdown timer, which whoever binds the row fills in.
 */
package app.tournament.holder

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.tournament.adapter.ManagerAdapter
import com.ralvotia.android.R

class TournamentViewHolder2(view: View, onTournamentSelectedListener: ManagerAdapter.ManagerSelectListener) : BaseViewHolder(view), View.OnClickListener {
    private val selectionListener: ManagerAdapter.ManagerSelectListener
    val managerLayout = view.findViewById<ConstraintLayout>(R.id.layout_manager)
    val ownerText = view.findViewById<TextView>(R.id.textView_owner)
    val publishingStatusText = view.findViewById<TextView>(R.id.textView_publishing_status)
    val headerText = view.findViewById<TextView>(R.id.textView_header)
    val publishingTimeLayout = view.findViewById<ConstraintLayout>(R.id.layout_publishing_time)
    val countdownText = view.findViewById<TextView>(R.id.textView_countdown)
    /** The timer counting down this row's sharing time, cancelled when the row is bound again. */
    var countdownTimer: CountDownTimer? = null

    /**
     * adapterPosition is read when the tap happens, not when the row was bound.
     */
    override fun onClick(view: View) {
        selectionListener.onItemClicked(adapterPosition)
    }

    /**
     * selectionListener has no initializer, so it gets its value here; no tap can arrive before
     * construction finishes.
     */
    init {
        view.setOnClickListener(this)
        selectionListener = onTournamentSelectedListener
    }

}
