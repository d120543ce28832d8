package app.tournament.ui

import app.model2.Item
import app.session.SessionManager
import app.ui.click.TournamentDialogViewHolder
import io.realm.Realm

/** Lists a new tournament in the common realm under its partition id, owned by the signed-in user. */
class AddTournamentTransaction(private val partitionId: String, private val viewHolder: TournamentDialogViewHolder?) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // insertOrUpdate overwrites an Item with the same primary key instead of adding a second
        // one.
        realm.insertOrUpdate(Item().apply {
            id = partitionId
            tournamentString = viewHolder?.nameInput?.text.toString()
            organizer = viewHolder?.organizerInput?.text.toString()
            location = viewHolder?.locationInput?.text.toString()
            // When no user is signed in, the owner id falls back to an empty string.
            ownerId = SessionManager.getInstance().currentUser()?.id ?: ""
        })
    }
}
