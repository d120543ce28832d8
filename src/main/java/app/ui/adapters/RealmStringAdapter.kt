/*
 * Lists the strings of a RealmList as tappable 20sp text rows. The adapter exposes recordId and
 * columnIndex, which TextSaveAction reads to write edited text into the record's venues list at
 * that index. columnIndex must therefore name the edited row before that action runs.
 */
package app.ui.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tournament.holder.BaseViewHolder
import com.ralvotia.android.R
import io.realm.RealmList

class RealmStringAdapter(val items: RealmList<String>?, val labelField: String?, val recordId: String?) : RecyclerView.Adapter<RealmStringAdapter.StringHolder>() {

    var context: Context? = null

    var columnIndex: Int = 0

    /**
     * A list that is no longer valid, such as one from a closed realm, counts as empty so nothing
     * reads it.
     */
    override fun getItemCount(): Int = if (items != null && items.isValid) items.size else 0

    override fun onBindViewHolder(holder: StringHolder, position: Int) {
        holder.textView.text = items?.getOrNull(holder.adapterPosition)
        holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        holder.textView.setOnClickListener(TextItemClickListener(this, holder, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringHolder {
        context = parent.context
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.partial_simple_textview, parent, false)

        return StringHolder(view)
    }

    class StringHolder(v: View) : BaseViewHolder(v) {
        val textView: TextView = v.findViewById(R.id.textView)
    }
}
