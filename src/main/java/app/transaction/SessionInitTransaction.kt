package app.transaction

import androidx.activity.result.RealmLookup
import app.model.GameRecord
import io.realm.Realm
import times.AddTimeTransaction

/**
 * Gives the competition with the given id its first time slot when it has none.
 */
class SessionInitTransaction(private val competitionId: String?) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val game = RealmLookup.findFirst(realm, GameRecord::class.java, "_id", competitionId) ?: return
        // Runs inside this transaction's write, so the emptiness check and the added slot commit
        // together.
        if (game.startTimes.isEmpty()) AddTimeTransaction(competitionId).execute(realm)
    }
}
