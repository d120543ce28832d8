package app.collections

import app.store.Classifier

/**
 * Exposes the Java class behind a Classifier.
 */
interface ClassProvider : Classifier {
    fun getJavaClass(): Class<*>
}
