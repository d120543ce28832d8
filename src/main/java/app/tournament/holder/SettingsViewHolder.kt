package app.tournament.holder

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import com.ralvotia.android.R

/**
 * The views of one settings wizard step: title, description, info list, the editor's place, the
 * error line and the save button (save confirms the step, back leaves the wizard).
 */
class SettingsViewHolder(val rootView: View, callbacks: ConfirmationCallbacks) : BaseViewHolder(rootView) {
    /**
     * Every view is nullable because findViewById returns null when the layout lacks that id.
     */
    val headerText: TextView? = rootView.findViewById(R.id.textView_header)
    val descriptionText: TextView? = rootView.findViewById(R.id.textView_description)
    val errorText: TextView? = rootView.findViewById(R.id.textView_error)
    val infoRecyclerView: RecyclerView? = rootView.findViewById(R.id.recyclerView_info)
    val swapLayout: ViewGroup? = rootView.findViewById(R.id.layout_swap)
    val saveButton: Button? = rootView.findViewById(R.id.button_save)

    /**
     * The save and back listeners are attached only when their buttons exist in the layout.
     */
    init {
        saveButton?.setOnClickListener { callbacks.onConfirm() }
        rootView.findViewById<AppCompatImageButton>(R.id.button_back)?.setOnClickListener { callbacks.onBack() }
    }
}
