/*
 * Edits a record's list of venue strings in a RecyclerView backed by RealmStringAdapter. An empty
 * venues list is first handled by a DeferredTransaction given this field and 1. The add button
 * gets a PurchaseDialogClickListener with the record, the layout manager, this field and 1, and a
 * RecyclerRefreshListener watches venues. A left swipe removes the row at its position via
 * RemoveAtTransaction. All writes go through the record's own Realm, so none happen when the
 * record or its realm is null.
 */
package app.ui.finals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import app.ui.adapters.RealmStringAdapter
import app.model.GameRecord
import app.tournament.ui.DeferredTransaction
import app.tournament.ui.PurchaseDialogClickListener
import com.ralvotia.android.R

class VenueField : BaseField() {
    @JvmField
    var adapter: RealmStringAdapter? = null

    override fun createView(game: GameRecord?, inflater: LayoutInflater, group: ViewGroup?) : View {
        super.createView(game, inflater, group)

        val view = inflater.inflate(R.layout.layout_venues, group, false)

        // Init venues RecyclerView
        recyclerView = view.findViewById(R.id.recyclerView)
        val helper = ItemTouchHelper(swipeCallback)
        helper.attachToRecyclerView(recyclerView)

        // Only a loaded, empty venue list gets initialised
        val isEmpty = game?.venues?.isEmpty() ?: false
        if (isEmpty)
            // The transaction receives this field, whose item, title and subtitle super.createView
            // has already set, so the super call must stay first.
            game?.realm?.executeTransaction(DeferredTransaction(this, 1))

        adapter = RealmStringAdapter(
            game?.venues,
            title,
            subtitle
        )

        val context = view.context
        val layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter

        // Set listeners
        val addVenue = view.findViewById<Button>(R.id.add_venue)
        addVenue.setOnClickListener(PurchaseDialogClickListener(game, layoutManager, this, 1))

        // The listener holds both the record and this field, so it can reach the adapter and
        // recyclerView once createView has assigned them.
        game?.venues?.addChangeListener(RecyclerRefreshListener(game, this))

        return view
    }

    /**
     * Drags are refused because onMove returns false, so only left swipes take effect.
     */
    val swipeCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

        override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
        ) = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // The position is read from the holder when the swipe ends and is passed with this
            // field into RemoveAtTransaction; the adapter itself is not touched here.
            val position = viewHolder.adapterPosition

            item?.realm
                ?.executeTransaction(RemoveAtTransaction(this@VenueField, position))
        }
    }
}
