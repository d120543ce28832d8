package app.util

import android.content.Context
import android.widget.Toast

/** Short messages to the user. */
object DialogUtils {
    @JvmStatic
    fun showToast(message: String, context: Context?) {
        // A null context skips the toast without error.
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
