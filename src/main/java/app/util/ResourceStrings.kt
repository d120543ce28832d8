package app.util

import android.content.Context

object ResourceStrings {
    /** The string resource filled with the first count arguments. */
    @JvmStatic
    fun format(args: Array<Any?>, count: Int, context: Context, res: Int): String =
        context.getString(res, *args.copyOf(count))
}
