package app.data

import app.model.GameRecord
import io.realm.Realm

/** Lookups by primary key. */
object RealmQueries {
    /**
     * Returns null when no record has this id.
     */
    @JvmStatic
    fun findGameById(realm: Realm, id: String?): GameRecord? =
        realm.where(GameRecord::class.java).equalTo("_id", id).findFirst()
}
