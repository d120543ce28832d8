package app.tournament.ui

import androidx.activity.result.a_2
import app.model.GameRecord
import app.model.SettingsRecord
import io.realm.Realm
import kotlin.jvm.internal.Ref

/** Adds a follower's new competition rights record to the competition. */
class InsertSettingsTransaction(private val fragment: FollowersFragment, private val record: Ref.ObjectRef<SettingsRecord?>) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val element = record.element ?: return
        a_2.a(realm, GameRecord::class.java, "_id", fragment.tournamentId)?.settings?.add(element)
    }
}
