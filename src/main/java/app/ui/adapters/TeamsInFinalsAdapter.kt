/*
 * Lists the numbers in items as tappable rows, skipping the list's first entry, and opens a dialog
 * on tap. columnIndex names the list entry being edited, and NumberSaveAction later writes the
 * chosen number at that index.
 */
package app.ui.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.GameRecord
import app.tournament.ui.DialogClickListener
import com.ralvotia.android.R
import io.realm.RealmList

class TeamsInFinalsAdapter(val items: RealmList<Int>?, val record: GameRecord?) : RecyclerView.Adapter<TeamsInFinalsAdapter.NumberHolder>() {

    var context: Context? = null

    var columnIndex: Int = 0

    override fun onBindViewHolder(holder: NumberHolder, position: Int) {
        // The first list entry is not shown, so rows map to index + 1
        columnIndex = holder.adapterPosition + 1
        holder.textView.text = items?.getOrNull(columnIndex)?.toString()
        holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        // Binding overwrites columnIndex for each row laid out, so the click sets it again from
        // the holder's current position before the dialog opens.
        holder.textView.setOnClickListener { columnIndex = holder.adapterPosition + 1; DialogClickListener(this, 2).onClick(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberHolder {
        context = parent.context
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.partial_simple_textview, parent, false)

        return NumberHolder(view)
    }

    /**
     * Example: 4 entries give 3 rows for indexes 1 to 3; a null or empty list gives 0 rows.
     */
    override fun getItemCount(): Int = maxOf((items?.size ?: 1) - 1, 0)

    class NumberHolder(v: View) : RecyclerView.ViewHolder(v) {
        val textView: TextView = v.findViewById(R.id.textView)
    }
}
