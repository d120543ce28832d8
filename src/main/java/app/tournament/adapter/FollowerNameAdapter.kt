/*
 * Shows a Realm query's Category rows as a list of user names, inflating partial_list_teamnames
 * for each row. The adapter is created with auto-update on, so the list redraws when the results
 * change. Each bind writes the name into the holder's text view and attaches a click listener
 * built from the adapter's callback and that holder.
 */
package app.tournament.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.Category
import app.tournament.holder.BaseViewHolder
import com.ralvotia.android.R
import io.realm.RealmResults
import io.realm.RealmRecyclerViewAdapter

class FollowerNameAdapter(
        val collection: RealmResults<Category>?,
        val callBack: FollowerNameListener):

        RealmRecyclerViewAdapter<Category, RecyclerView.ViewHolder>(collection, true){

    interface FollowerNameListener {
        fun onPositionChanged(position: Int)
    }

    class FollowerNameViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.editText_TeamName)
        @JvmField var listener: FollowerNameListener? = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val followerHolder = holder as FollowerNameViewHolder
        // Uses the holder's adapterPosition rather than the bound position; getOrNull makes an
        // out-of-range index or a null collection show an empty name.
        val category = collection?.getOrNull(followerHolder.adapterPosition)
        followerHolder.nameView.text = category?.userName
        // A new listener object is set on every bind, replacing the one left from the row this
        // recycled holder showed before.
        followerHolder.nameView.setOnClickListener(FollowerNameClickListener(callBack,followerHolder))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val v = LayoutInflater.from(parent.context).inflate(R.layout.partial_list_teamnames, parent, false)
        return FollowerNameViewHolder(v)
    }

    override fun getItemCount(): Int {
        // A null collection gives zero rows, so RecyclerView never calls onBindViewHolder and the
        // casts there are never reached.
        return collection?.size ?: 0
    }

}
