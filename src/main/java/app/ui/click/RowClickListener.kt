package app.ui.click

import android.view.View
import app.model.StandingRecord
import app.tournament.holder.TableHeaderViewHolder

/** A tap on a table row's points cell selects its team (extra points); mode 1 is the only kind. */
class RowClickListener(
    private val holder: TableHeaderViewHolder,
    private val team: StandingRecord?,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The team is fixed when the row is bound; a null team is passed on unchanged.
        holder.onTableActionListener.onTeamSelected(team)
    }
}
