/*
 * Reports move, remove, toggle and edit actions on an item by its position.
 */
package app.tournament.holder

interface ItemActionListener {
    fun onItemMoved(fromPosition: Int)
    fun onItemRemoved(position: Int)
    fun onItemToggled(position: Int)
    fun onItemEdited(position: Int)
}
