/*
 * Extends the Kotlin classifier type with access to the backing Java class.
 */
package app.collections

import kotlin.reflect.KClassifier as Classifier

interface ClassProvider : Classifier {
    fun getJavaClass(): Class<*>
}
