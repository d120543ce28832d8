/*
 * A holder with one TextView and an ItemListener slot that stays null until something assigns it.
 */
package app.tournament.holder

import android.view.View
import android.widget.TextView
import com.ralvotia.android.R

class ItemViewHolder(view: View) : BaseViewHolder(view) {
    val textView: TextView = itemView.findViewById(R.id.textView)
    var itemListener: ItemListener? = null
}
