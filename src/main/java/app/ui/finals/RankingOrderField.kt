package app.ui.finals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import app.model.GameRecord
import com.ralvotia.android.R

/**
 * Spinner for the ranking order; each selection queues a transaction.
 */
class RankingOrderField : BaseField(),
        AdapterView.OnItemSelectedListener {
    lateinit var spinner: Spinner

    override fun createView(game: GameRecord?, inflater: LayoutInflater, group: ViewGroup?): View {
        super.createView(game, inflater, group)

        val view = inflater.inflate(R.layout.layout_ranking_order, group, false)

        spinner = view.findViewById(R.id.spinner_selectRankingOrder)

        val context = view.context
        val adapter = ArrayAdapter.createFromResource(
                context,
                R.array.ranking_order_array,
                android.R.layout.simple_spinner_item
        )

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        spinner.adapter = adapter
        // The stored choice is shown before the listener is set, so the first selection event
        // saves it again rather than the first item.
        spinner.setSelection(if (game?.rankingBasedOn == "GOAL_DIFFERENCE") 1 else 0)
        spinner.onItemSelectedListener = this

        return view
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Uses the spinner's current item rather than the position argument.
        val text = spinner.selectedItem.toString()
        // A blank entry is not saved.
        if (text.isBlank())
            return

        item?.realm
                ?.executeTransaction(SpinnerRankingTransaction(this))
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
