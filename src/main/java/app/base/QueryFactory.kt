package app.base

import app.model.GameRecord
import app.model.SessionRecord
import io.realm.RealmResults
import io.realm.Sort

/**
 * Tab sorts first, so sortOrder only orders matches within one tab.
 */
object QueryFactory {
    /** The competition's matches in tab order, then by their number. */
    @JvmStatic
    fun sessionsFor(settings: GameRecord): RealmResults<SessionRecord> =
        settings.matches.where().sort(arrayOf("tab", "sortOrder"), arrayOf(Sort.ASCENDING, Sort.ASCENDING)).findAll()
}
