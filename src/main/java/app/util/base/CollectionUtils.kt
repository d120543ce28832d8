package app.util.base

import app.billing.PublishPeriod
import app.billing.parseSku

/** Product lookups of the tournament picker. */
object CollectionUtils {
    @JvmStatic
    fun productForSku(sku: String?): PublishPeriod? = parseSku(sku)
}
