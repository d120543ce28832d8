/*
 * Open base holder that the row holders here extend; it adds nothing to RecyclerView.ViewHolder.
 */
package app.tournament.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
