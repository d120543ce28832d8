package records

import app.launcher.Rounds
import app.model.GameRecord
import app.model.TagRecord
import com.ralvotia.android.R
import io.realm.Realm
import io.realm.RealmList

/**
 * Adds a sport to the competition with the given id, as the sport editor's add button asks
 * (kind 1): it plays in the first round on the next venue, with the default margins 1, 4 and 7.
 */
class RecordTransaction(val id: String?, val kind: Int) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // No competition has that id, so nothing is added.
        val settings = realm.where(GameRecord::class.java).equalTo("_id", id).findFirst() ?: return
        // Numbered from the current count: with two sports already, the new label ends in 3.
        val number = settings.sports.size + 1
        settings.sports.add(TagRecord().apply {
            label = "${Rounds.getString(R.string.venue)} $number"
            isFirstRound = true
            ids = RealmList(1, 4, 7)
        })
    }
}
