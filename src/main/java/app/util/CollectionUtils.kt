package app.util

import android.content.Context
import app.common.showToast

/** Message helpers of the tournament screen. */
object CollectionUtils {
    @JvmStatic
    fun show(message: String, context: Context?) = showToast(message, context)
}
