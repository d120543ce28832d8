package app.sorting

import app.data.SortKeys

/** The listing order for the owner's and the admin's tournament pickers. */
object SortOrders {
    /**
     * Owner and admin share the same arrays, so both sort by name.
     */
    val ownerFieldNames = SortKeys.FIELDS
    val ownerSortOrders = SortKeys.ORDERS
    val adminFieldNames = SortKeys.FIELDS
    val adminSortOrders = SortKeys.ORDERS
}
