/*
 * Keeps one java.util.Random per thread, created on first use in that thread.
 */
package app.random

import java.util.Random

class RandomStorage {
    val threadStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
