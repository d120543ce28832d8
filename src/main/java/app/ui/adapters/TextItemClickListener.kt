package app.ui.adapters

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import app.realm.ResetRealmCallback
import app.sync.IdHelper
import com.ralvotia.android.R
import io.realm.Realm

/**
 * Opens an edit dialog for the clicked row; OK saves the text through TextSaveAction.
 */
class TextItemClickListener(val adapter: RealmStringAdapter, val holder: RealmStringAdapter.StringHolder, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The row is stored on the adapter, not captured; a click on another row before OK
        // overwrites it.
        adapter.columnIndex = holder.adapterPosition
        val context = v?.context ?: adapter.context!!
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_edittextlayout, null)
        val editText = view.findViewById<EditText>(R.id.dialog_editText)
        // A missing list or row leaves the field empty.
        editText.setText(adapter.items?.getOrNull(adapter.columnIndex))
        // OK opens the Realm for the adapter's labelField asynchronously, and the save runs in its
        // callback.
        AlertDialog.Builder(context)
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                Realm.getInstanceAsync(IdHelper.configFor(adapter.labelField), ResetRealmCallback(TextSaveAction(adapter, editText)))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
