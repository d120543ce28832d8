package app.common

import com.ralvotia.android.ui.TQApplication

/** The text of this string resource. */
fun Int.TQ(): String = TQApplication.instance.getString(this)
