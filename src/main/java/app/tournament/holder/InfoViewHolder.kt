/*
 * A holder exposing a header TextView and a body TextView, each looked up once at construction.
 */
package app.tournament.holder

import android.view.View
import android.widget.TextView
import com.ralvotia.android.R

class InfoViewHolder(view: View) : BaseViewHolder(view) {
    val headerText = view.findViewById<TextView>(R.id.info_header)
    val bodyText = view.findViewById<TextView>(R.id.info_body)
}
