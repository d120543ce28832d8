package core

import android.content.Context

/** The short messages under the name one Java caller imports; app.util.DialogUtils shows them. */
object DialogUtils {
    @JvmStatic
    fun showMessage(message: String, context: Context?) = app.util.DialogUtils.showMessage(message, context)
}
