/*
 * Click handler whose type decides how target is cast and what happens. Type 0 treats target as a
 * UsernameFragment and validates and saves the typed username. Any other value treats target as a
 * MultiSportViewHolder and forwards the clicked checkbox state with the holder's adapter position.
 */
package app.tournament.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import app.tournament.holder.MultiSportViewHolder
import app.model2.Category

class SettingsClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		when (type) {
			0 -> {
				val fragment = target as UsernameFragment
				// Earlier error and helper texts are cleared before each check.
				fragment.holder.usernameLayout.error = null
				fragment.holder.usernameLayout.helperText = null
				val input = fragment.holder.usernameInput
				val editable = input.text
				val current = if (fragment.user == null) null else fragment.user!!.userName
				val notChanged = current != null && current == editable.toString()
				// Submitting the stored name again does nothing and shows no message.
				if (notChanged) return
				var errorMessage: String? = null
				if (fragment.realm != null) {
					errorMessage = when {
						editable.toString().isBlank() -> {
							TQApplication.instance.getString(R.string.entry_cannot_be_empty)
						}
						// A name counts as taken when any Category already has that userName.
						androidx.activity.result.RealmLookup.findFirst(fragment.realm, Category::class.java, "userName", editable.toString()) != null -> {
							TQApplication.instance.getString(R.string.username_is_taken)
						}
						else -> {
							null
						}
					}
				}
				fragment.holder.usernameLayout.error = errorMessage

				val noErrors = errorMessage == null
				if (noErrors) {
					// The name is written only after both checks pass; the helper text then
					// confirms the change and the keyboard is hidden.
					fragment.realm?.executeTransaction(DeferredTransaction(editable.toString(), 0))
					fragment.holder.usernameLayout.helperText = TQApplication.instance.getString(R.string.username_has_been_changed)
					val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
					if (imm.isActive) imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
				}
			}
			else -> {
				val holder = target as MultiSportViewHolder
				val checkBox = view as CheckBox
				val isChecked = checkBox.isChecked
				holder.multiSportListener.onFirstRoundChanged(holder.adapterPosition, isChecked)
			}
		}
	}
}
