package app.tournament.ui

import android.content.DialogInterface
import app.model2.Item

/** "OK" of the follow dialog: adds the signed-in user to the tournament's followers. */
class SubscribeClickListener(private val fragment: SearchTournamentFragment, private val item: Item?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A null item, or one without an id, writes nothing.
        val id = item?.id ?: return
        // Asynchronous write. Nothing happens while the fragment's realm is null.
        fragment.realm?.executeTransactionAsync(EnsureItemTransaction(id))
    }
}
