/*
 * Shows titles and values as header and body text pairs by position, one row per title.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tournament.holder.InfoViewHolder
import com.ralvotia.android.R

class InfoListAdapter(val titles: Array<String>?, val values: Array<String>?)
    : RecyclerView.Adapter<InfoViewHolder>() {

    override fun getItemCount(): Int = titles?.size ?: 0

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        val title = titles?.getOrNull(position)
        // Rows are counted from titles alone, so a values array that is shorter or null leaves the
        // body empty instead of failing.
        val value = values?.getOrNull(position)
        holder.headerText?.text = title
        holder.bodyText?.text = value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.partial_setting_options_info, parent, false)

        return InfoViewHolder(view)
    }

}
