package text

import android.content.Context

/** The string lookup under the name some Java callers use; the last argument is unused. */
object ResourceText {
    /**
     * Drops the last argument and passes the rest on in the same order.
     */
    @JvmStatic
    fun format(args: Array<Any?>, count: Int, context: Context, res: Int, unused: String?): String =
        app.util.ResourceStrings.format(args, count, context, res)
}
