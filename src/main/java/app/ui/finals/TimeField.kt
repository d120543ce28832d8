/*
 * Edits a record's sessions, held as two parallel lists, startTimes and endTimes, and shown
 * through one DateTimeAdapter together with title and subtitle. An empty start list is seeded by a
 * SessionInitTransaction before the adapter is built. A left swipe removes the row at its position
 * via RemoveFromListsTransaction. Changes to either list reach a TimeListChangeListener.
 */
package app.ui.finals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import app.ui.adapters.DateTimeAdapter
import app.model.GameRecord
import app.transaction.SessionInitTransaction
import com.ralvotia.android.R

class TimeField : BaseField() {
    @JvmField
    var adapter: DateTimeAdapter? = null

    override fun createView(game: GameRecord?, inflater: LayoutInflater, group: ViewGroup?) : View {
        super.createView(game, inflater, group)

        val view = inflater.inflate(R.layout.layout_time, group, false)

        // Init sessions RecyclerView
        recyclerView = view.findViewById(R.id.recyclerView)
        val helper = ItemTouchHelper(swipeCallback)
        helper.attachToRecyclerView(recyclerView)

        // Only a loaded, empty session list gets initialised
        val isEmpty = game?.startTimes?.isEmpty() ?: false
        if (isEmpty)
            game?.realm?.executeTransaction(SessionInitTransaction(subtitle))

        adapter = DateTimeAdapter(
            game?.startTimes,
            game?.endTimes,
            title,
            subtitle
        )

        val context = view.context
        val layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter

        // Set listeners
        val addVenue = view.findViewById<Button>(R.id.add_venue)
        // The click listener gets the same layoutManager that is installed on recyclerView, along
        // with the record and this field.
        addVenue.setOnClickListener(ScrollToEndClickListener(game, this, layoutManager))

        // Both lists get listeners so the view follows changes to start and end times.
        game?.startTimes?.addChangeListener(TimeListChangeListener(this))
        game?.endTimes?.addChangeListener(TimeListChangeListener(this))

        return view
    }

    /**
     * Swipe-to-delete; moves are ignored because onMove accepts none.
     */
    val swipeCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

        override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
        ) = false

        // onSwiped changes neither the adapter nor the lists itself; the removal happens only
        // inside the Realm transaction, which also needs item and its realm to be non-null.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val position = viewHolder.adapterPosition

            item?.realm
                ?.executeTransaction(RemoveFromListsTransaction(this@TimeField, position))
        }
    }
}
