/*
 * Builds the finals editor for a schedule. It has a text field holding the first entry of
 * teamsInFinals, validated on each edit, and a list of the same entries whose rows can be swiped
 * left. Swipes and the add button hand their work to helper objects built from this fragment. Each
 * createView call registers a change listener on the teamsInFinals list.
 */
package app.ui.finals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.ralvotia.android.R
import app.model.GameRecord
import app.ui.adapters.TeamsInFinalsAdapter
import app.ui.click.HolderClickListener
import app.text.TextChangeWatcher

class TeamsInFinalsFragment : BaseField() {
    /**
     * Assigned in createView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: TeamsInFinalsAdapter

    override fun createView(
        schedule: GameRecord?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        super.createView(schedule, inflater, container)

        val view = inflater.inflate(R.layout.layout_teamsinfinals, container, false)
        val textInput = view.findViewById<TextInputEditText>(R.id.editText_teamsInFinals)

        val round = schedule?.teamsInFinals
        // Only the first element feeds the field; if it is 8, the field shows 8.
        val count = round?.firstOrNull()
        // With a null schedule or an empty list, count is null and the field stays empty.
        textInput.setText(count?.toString())

        // On every text change, the entered text goes through fieldSpec.applyName and the result
        // goes to showError. A null fieldSpec passes null on, and a null listener drops the
        // result.
        val watcher = TextChangeWatcher {
            val msg = fieldSpec?.applyName(schedule, textInput.text.toString())
            listener?.showError(msg)
        }
        textInput.addTextChangedListener(watcher)

        recyclerView = view.findViewById(R.id.recyclerView)
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(recyclerView)

        val teams = schedule?.teamsInFinals
        adapter = TeamsInFinalsAdapter(teams, schedule)
        val layoutManager = LinearLayoutManager(view.context)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter

        val button = view.findViewById<Button>(R.id.add_matches)
        button.setOnClickListener(HolderClickListener(schedule, layoutManager, this, 1))

        schedule?.teamsInFinals?.addChangeListener(TeamsInFinalsChangeListener(this))
        return view
    }

    /**
     * Initialized when the fragment is constructed, so it exists before createView attaches it,
     * even though it is declared below.
     */
    val swipeCallback = SwipeCallback()

    /**
     * Drag directions are 0 and the swipe direction is LEFT: rows cannot be moved (onMove returns
     * false) and only a left swipe counts.
     */
    inner class SwipeCallback : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val position = viewHolder.adapterPosition
            // Runs the change for the swiped position inside a Realm write transaction
            item?.realm?.executeTransaction(
                AppendIndexTransaction(
                    this@TeamsInFinalsFragment,
                    position
                )
            )
        }
    }
}
