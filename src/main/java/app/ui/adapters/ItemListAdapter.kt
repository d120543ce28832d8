/*
 * Shows each StageStrategy's description as a 20sp text row and passes a chosen item on to outside
 * code. Every created holder gets this adapter as its itemListener, so a selection reaches
 * onItemSelected here and is forwarded to listener.
 */
package app.ui.adapters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.scoring.StageStrategy
import app.tournament.holder.ItemClickListener
import app.tournament.holder.ItemListener
import app.tournament.holder.ItemViewHolder
import com.ralvotia.android.R

class ItemListAdapter(val items: ArrayList<StageStrategy>?) : RecyclerView.Adapter<ItemViewHolder>(), ItemListener {

    var listener: ItemSelectListener? = null

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Uses the holder's current position; a missing item leaves the text null.
        holder.textView.text = items?.getOrNull(holder.adapterPosition)?.description()
        holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        holder.textView.setOnClickListener(ItemClickListener(holder, items))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.partial_simple_textview, parent, false)

        val holder = ItemViewHolder(view)
        holder.itemListener = this
        return holder
    }

    override fun onItemSelected(item: StageStrategy) {
        // With no listener set, the selection is dropped.
        listener?.onItemSelected(item)
    }
}
