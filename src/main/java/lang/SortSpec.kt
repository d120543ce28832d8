package lang

import app.data.SortKeys

/** The listing order of the owner's tournaments when publishing. */
object SortSpec {
    /**
     * Exposed as plain fields for Java callers; the field and the order both come from SortKeys.
     */
    @JvmField
    val FIELD = SortKeys.FIELDS

    @JvmField
    val ORDER = SortKeys.ORDERS
}
