/*
 * Supplies random ints from a single shared source that draws from a per-thread Random, so threads
 * do not share one generator. The companion requires PlatformSupport.instance to be non-null when
 * it initializes.
 */
package app.random

import app.platform.PlatformSupport
import java.io.Serializable
import java.util.Objects
import java.util.Random

abstract class SharedRandom {

    companion object {
        val instance = RandomSource

        val storage: RandomStorage

        init {
            Objects.requireNonNull(PlatformSupport.instance)
            storage = RandomStorage()
        }
    }

    object RandomSource : SharedRandom(), Serializable {

        fun nextRandomInt(): Int {
            val random: Random =
                storage.threadStorage.get()
            return random.nextInt()
        }
    }
}
