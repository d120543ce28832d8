package app.common

import android.content.Context
import android.widget.Toast

/** Shows the message as a short toast; nothing without a context. */
fun showToast(message: String, context: Context?) {
    // A null context is skipped without error, so callers need no check.
    if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
