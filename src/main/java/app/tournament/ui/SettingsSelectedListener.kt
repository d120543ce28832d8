/*
 * Callbacks for a settings option list, each taking the option's position; onToggle also gets the
 * new checked state.
 */
package app.tournament.ui

interface SettingsSelectedListener {
	fun onToggle(position: Int, isChecked: Boolean)
	fun onSelectOption(position: Int)
	fun onRemoveOption(position: Int)
	fun onMoveOption(position: Int)
	fun onChangeOption(position: Int)
	fun onRenameOption(position: Int)
	fun onDeleteOption(position: Int)
}
