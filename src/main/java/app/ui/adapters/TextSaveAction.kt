package app.ui.adapters

import android.widget.EditText
import app.model.GameRecord
import io.realm.Realm

// Writes the edited text into the record's list at the adapter's selected row
class TextSaveAction(val adapter: RealmStringAdapter, val editText: EditText) : Function1<Realm?, Unit> {

    /**
     * Does nothing when realm is null or no record matches recordId.
     */
    override fun invoke(realm: Realm?): Unit {
        val tournamentGame = realm?.where(GameRecord::class.java)?.equalTo("_id", adapter.recordId)?.findFirst()
        tournamentGame?.venues?.set(adapter.columnIndex, editText.text.toString())
        return Unit
    }
}
