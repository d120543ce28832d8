/*
 * Declares a store that is also a no-argument function returning R.
 */
package app.store

import kotlin.Function0 as Callback

interface MergedStore<R> : Callback<R>
