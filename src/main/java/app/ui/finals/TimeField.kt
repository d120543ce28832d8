package app.ui.finals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o_2
import app.adapter.SessionAdapter
import app.model.GameRecord
import app.transaction.SessionInitTransaction
import com.ralvotia.android.R

/**
 * Field for the session list; reads sessions and standings from the game and edits them through
 * queued transactions.
 */
class TimeField : BaseField() {
    var adapter: SessionAdapter? = null

    override fun createView(game: GameRecord?, inflater: LayoutInflater, group: ViewGroup?) : View {
        // Called first so item, title and subtitle are set before the transactions and adapter
        // below read them.
        super.createView(game, inflater, group)

        val view = inflater.inflate(R.layout.layout_time, group, false)

        // Init sessions RecyclerView
        recyclerView = view.findViewById(R.id.recyclerView)
        // Binds the swipe handling in swipeCallback to this list.
        val helper = o_2(swipeCallback)
        helper.i(recyclerView)

        // Only a loaded, empty session list gets initialised
        val isEmpty = game?.sessions?.isEmpty() ?: false
        if (isEmpty)
            game?.realm?.executeTransaction(SessionInitTransaction(subtitle))

        adapter = SessionAdapter(
            game?.sessions,
            game?.standings,
            game?.title,
            game?.subtitle
        )

        val context = view.context
        val layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter

        // Set listeners
        val addVenue = view.findViewById<Button>(R.id.add_venue)
        addVenue.setOnClickListener(ScrollToEndClickListener(game, this, layoutManager))

        // Both lists get listeners so the view follows changes to sessions and to standings.
        game?.sessions?.addChangeListener(ListChangeListener2(this))
        game?.standings?.addChangeListener(ListChangeListener3(this))

        return view
    }

    /**
     * Swipe-to-delete; moves are ignored because h does nothing.
     */
    val swipeCallback = object : o_2.g_2() {

        override fun h(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.b0_2,
                target: RecyclerView.b0_2
        ) {
        }

        override fun i(viewHolder: RecyclerView.b0_2) {
            // The swiped position goes to the transaction, so the adapter order must match the
            // list order.
            val position = viewHolder.e()

            item?.realm
                ?.executeTransaction(RemoveFromListsTransaction(this@TimeField, position))
        }
    }
}
