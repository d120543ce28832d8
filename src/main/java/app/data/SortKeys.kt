package app.data

import io.realm.Sort

/** The order of tournament listings (own, followed and searched): by name. */
object SortKeys {
    /**
     * Paired by index with ORDERS; both arrays must keep the same length.
     */
    @JvmField
    val FIELDS = arrayOf("tournamentString")

    @JvmField
    val ORDERS = arrayOf(Sort.ASCENDING)
}
