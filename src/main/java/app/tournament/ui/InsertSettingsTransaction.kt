package app.tournament.ui

import androidx.activity.result.RealmLookup
import app.model.GameRecord
import app.model.SettingsRecord
import io.realm.Realm
import kotlin.jvm.internal.Ref

/** Adds a follower's new competition rights record to the competition. */
class InsertSettingsTransaction(private val fragment: FollowersFragment, private val record: Ref.ObjectRef<SettingsRecord?>) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // A null record adds nothing. A competition that is not found, or has null settings, also
        // gets no add.
        val element = record.element ?: return
        RealmLookup.findFirst(realm, GameRecord::class.java, "_id", fragment.competitionId)?.settings?.add(element)
    }
}
