/*
 * Lists the steps built by FragmentLauncher in a RecyclerView and passes on the stage the user
 * taps. The adapter calls onItemSelected on this field, which forwards the StageStrategy to
 * selectionListener. With no selectionListener set, a tap does nothing. recyclerView is assigned
 * only in createView, so it stays null until that runs.
 */
package app.ui.finals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapters.ItemListAdapter
import app.ui.adapters.ItemSelectListener
import app.model.GameRecord
import app.scoring.StageStrategy
import app.util2.FragmentLauncher
import com.ralvotia.android.R

class ListField : BaseField(),
        ItemSelectListener {

    override fun createView(game: GameRecord?, inflater: LayoutInflater, group: ViewGroup?) : View {
        super.createView(game, inflater, group)

        val view = inflater.inflate(R.layout.recyclerview, group, false)

        // Init RecyclerView
        recyclerView = view.findViewById(R.id.recyclerView)

        val launcher = FragmentLauncher()
        val stepTypes = launcher.buildSteps()

        val adapter = ItemListAdapter(stepTypes)
        adapter.listener = this

        val context = view.context
        val layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter

        return view
    }

    override fun onItemSelected(stage: StageStrategy) {
        selectionListener?.onSelected(stage)
    }
}
