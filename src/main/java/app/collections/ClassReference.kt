/*
 * Wraps a Java class as a classifier. Two references are equal exactly when they wrap the same
 * class, and hashCode follows that class.
 */
package app.collections

class ClassReference(val jClass: Class<*>) : ClassProvider {

    override fun equals(other: Any?) = other is ClassReference && jClass == other.jClass

    override fun hashCode() = jClass.hashCode()

    override fun toString() = "$jClass (Kotlin reflection is not available)"

    override fun getJavaClass(): Class<*> {
        return jClass
    }
}
