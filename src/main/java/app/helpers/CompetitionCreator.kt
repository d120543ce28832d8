package app.helpers

import app.tournament.ui.createCompetition
import io.realm.Realm
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Creates a competition with the default settings in the opened tournament realm and resumes
 * with its id; a realm that failed to open resumes with null.
 */
class CompetitionCreator(private val continuation: Continuation<String?>, private val tournamentId: String?) : (Realm?) -> Unit {
    override fun invoke(realm: Realm?) {
        if (realm == null || tournamentId == null) {
            continuation.resume(null)
            return
        }
        var id: String? = null
        // The id is set inside the transaction and read after it commits; this realm is closed
        // before resuming, so the caller gets only the id.
        realm.executeTransaction { id = createCompetition(it, tournamentId) }
        realm.close()
        continuation.resume(id)
    }
}
