package app.billing

import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication

/** The four publish products: how long a bought period shares a tournament, and its name. */
enum class PublishPeriod(val sku: String, val days: Long, private val labelRes: Int) {
    WEEK("publish_week", 7, R.string.publish_week),
    MONTH("publish_month", 30, R.string.publish_month),
    THREE_MONTHS("publish_3month", 91, R.string.publish_three_months),
    YEAR("publish_year", 365, R.string.publish_year);

    /**
     * Long arithmetic because days is a Long: YEAR is 365 × 86,400,000 = 31,536,000,000 ms, beyond
     * Int range.
     */
    val durationMillis: Long get() = days * 24 * 60 * 60 * 1000

    fun label(): String = TQApplication.instance.getString(labelRes)
}

/** The publish period bought under this product id, or null for any other id. */
fun parseSku(sku: String?): PublishPeriod? = PublishPeriod.values().firstOrNull { it.sku == sku }
