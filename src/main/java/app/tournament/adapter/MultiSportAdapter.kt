/*
 * Shows TagRecord results as rows, each with a game name and first- and second-round checkboxes,
 * and auto-updates from the Realm results. Each bind copies the record's name and its two round
 * flags into the holder. The MultiSportListener is passed to each holder when the holder is
 * created.
 */
package app.tournament.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.TagRecord
import app.tournament.holder.MultiSportListener
import app.tournament.holder.MultiSportViewHolder
import com.ralvotia.android.R
import io.realm.RealmResults
import io.realm.RealmRecyclerViewAdapter

class MultiSportAdapter(val collection: RealmResults<TagRecord>?,
                        val listener: MultiSportListener):
                        RealmRecyclerViewAdapter<TagRecord, RecyclerView.ViewHolder>(collection, true){

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val multiSportViewHolder = holder as MultiSportViewHolder
        // Uses the holder's adapterPosition rather than the bound position; get throws if it is out of range.
        val tagRecord = collection?.get(multiSportViewHolder.adapterPosition)
        tagRecord?.let {
            multiSportViewHolder.gameText.text = it.name
            // Setting isChecked on every bind overwrites the state left in a recycled holder by
            // its former row.
            multiSportViewHolder.firstRoundCheckBox.isChecked = it.isFirstRound
            multiSportViewHolder.secondRoundCheckBox.isChecked = it.isSecondRound
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_multisport, parent, false)
        return MultiSportViewHolder(view,listener)
    }

    override fun getItemCount(): Int {

        // A null collection, or one that is no longer valid, shows no rows.
        return if(collection != null && collection.isValid) {
            // Reading size only after the isValid check keeps a closed or deleted result set from
            // being queried.
            collection.size
        }else{
            0
        }
    }
}
