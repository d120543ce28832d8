/*
 * Base for the field editors: createView stores the edited record in item, copies its tournamentId
 * and id into title and subtitle, and returns an inflated view. Subclasses call it first and then
 * inflate their own layout, so those values are set before they are used. Callers set listener,
 * selectionListener and fieldSpec.
 */
package app.ui.finals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.GameRecord
import settings.SettingItem
import com.ralvotia.android.R

open class BaseField {
    var listener: ErrorListener? = null
    var selectionListener: SelectionListener? = null
    var recyclerView: RecyclerView? = null
    @JvmField
    var item: GameRecord? = null
    @JvmField
    var title: String? = null
    @JvmField
    var subtitle: String? = null
    @JvmField
    var fieldSpec: SettingItem? = null

    open fun createView(game: GameRecord?, inflater: LayoutInflater, group: ViewGroup?) : View {
        this.item = game

        title = game?.tournamentId
        subtitle = game?.id

        val view = inflater.inflate(R.layout.dialog_edittextlayout, group, false)

        return view
    }
}
