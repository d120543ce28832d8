package app.ui.mainthread

import app.common.CollectionUtils
import app.concurrent.ThreadBase

/**
 * Both constructors call the same super constructor, so the marker argument is never stored or
 * used here.
 */
internal abstract class LooperBase : ThreadBase {
    constructor() : super()
    constructor(marker: CollectionUtils?) : super()
}
