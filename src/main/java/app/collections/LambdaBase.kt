/*
 * Base for lambdas that carry their parameter count and render their text through
 * ReflectionSupport.
 */
package app.collections

import java.io.Serializable

abstract class LambdaBase<R>(@JvmField val arity: Int) : Arity<R>, Serializable {
    final override fun toString(): String = ReflectionSupport.factory.renderLambda(this)

    final override fun getArity() = arity
}
