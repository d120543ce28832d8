package sorting

import app.data.SortKeys

/** The listing order of the tournament list and the search results. */
object TournamentSort {
    val FIELD = SortKeys.FIELDS
    val ORDER = SortKeys.ORDERS
}
