package app.res

import androidx.annotation.StringRes
import com.ralvotia.android.ui.TQApplication

/** A string resource in the app's language. */
object Strings {
    /**
     * Uses the application instance, so no screen is needed to read a string.
     */
    @JvmStatic
    fun get(@StringRes resId: Int): String = TQApplication.instance.getString(resId)
}
