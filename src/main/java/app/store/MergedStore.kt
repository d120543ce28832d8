package app.store

import app.function.Callback

/**
 * Combines a store with a callback over the same type.
 */
interface MergedStore<R> : Store<R>, Callback<R>
