package text

import android.content.Context

/** The inlined `context.getString(stringRes, *formatArgs)` of the Java callers; the last argument is the inliner's note. */
object ResourceText {
    @JvmStatic
    fun format(formatArgs: Array<Any?>, unused: Int, context: Context, stringRes: Int, note: String?): String =
        context.getString(stringRes, *formatArgs)
}
