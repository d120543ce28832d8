/*
 * Abstract base for main-thread coroutine dispatchers; both constructors call the parent's
 * no-argument constructor and ignore the marker.
 */
package app.ui.mainthread

import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.coroutines.MainCoroutineDispatcher

internal abstract class LooperBase : MainCoroutineDispatcher {
    constructor() : super()
    constructor(marker: DefaultConstructorMarker?) : super()
}
