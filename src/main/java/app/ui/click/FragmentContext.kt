package app.ui.click

import android.content.Context
import androidx.fragment.app.Fragment

/** The fragment's context, under the name (a0) the dialogs of this package call. */
fun Fragment.a0(): Context = requireContext()
