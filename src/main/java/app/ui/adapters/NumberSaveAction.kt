/*
 * Sets the teamsInFinals entry at the adapter's columnIndex, read when invoked, to value in the
 * GameRecord with recordId; nothing happens without a realm or a matching record.
 */
package app.ui.adapters

import app.model.GameRecord
import core.Unit
import io.realm.Realm

class NumberSaveAction(val recordId: String?, val adapter: TeamsInFinalsAdapter, val value: Int) : Function1<Realm?, Unit> {

    override fun invoke(realm: Realm?): Unit {
        val tournamentGame = realm?.where(GameRecord::class.java)?.equalTo("_id", recordId)?.findFirst()
        tournamentGame?.teamsInFinals?.set(adapter.columnIndex, value)
        return Unit
    }
}
