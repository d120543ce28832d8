package app.tournament.ui

import android.content.DialogInterface
import android.widget.EditText
import app.model.SessionRecord
import app.realm.ResetRealmCallback
import app.sync.IdHelper
import io.realm.Realm

/**
 * OK of the venue or referee edit dialog: writes the typed text to the match in the tournament's
 * own realm. A match without id is skipped.
 */
class EditDialogClickListener(
    private val owner: MatchesFragment,
    private val input: EditText,
    private val type: String?,
    private val match: SessionRecord?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Returns without writing when the match or its id is null.
        val matchId = match?.id ?: return
        val text = input.text.toString()
        // Any type other than exactly "venue", including null, writes the referee.
        val update: (Realm?) -> Unit = if (type == "venue") VenueUpdater(matchId, text) else RefereeUpdater(matchId, text)
        // The realm opens asynchronously, so the write happens in the callback after onClick has
        // returned.
        Realm.getInstanceAsync(IdHelper.configFor(owner.tournamentId), ResetRealmCallback(update))
    }
}
