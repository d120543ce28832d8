/*
 * Combines fragment navigation, a fresh list of stage formats, and several callbacks: it releases
 * ad resources, supplies a fixed value, and writes BsonBinary values as extended JSON. The
 * companion holds a shared instance and an AdExecutorPool. It also hands out listener-executor
 * sets gated by AdFeatureFlag and posts tasks to Dispatcher.DEFAULT. Its navigation helper swaps a
 * new fragment into the flContent container and can record the change on the back stack; launch
 * forwards to it.
 */
package app.util2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.format.DoubleKnockOutFormat
import app.format.GroupFinalsFormat
import app.format.GroupIntermediateRound
import app.format.GroupKnockOutFormat
import app.format.GroupStage
import app.format.RoundRobinFormat
import app.format.SingleKnockOutFormat
import app.scoring.StageStrategy
import com.ralvotia.android.R
import dispatch.Dispatcher
import ads.AdValueSupplier
import ads.AdFeatureFlag
import ads.ResourceReleaser
import ads.AdExecutorPool
import ads.ReleasableAdResource
import ads.ListenerExecutorPair
import org.bson.BsonBinary
import org.bson.json.Converter
import org.bson.json.StrictCharacterStreamJsonWriter
import org.bson.json.StrictJsonWriter
import stage.Stage
import task.Task
import java.util.Collections
import java.util.concurrent.Executor

// Fragment navigation helpers together with several small callbacks
class FragmentLauncher() : ResourceReleaser, Converter<Any?>, AdValueSupplier {

    constructor(unused: Int) : this()

    // a new list of all stage formats on every call
    fun buildSteps(): ArrayList<StageStrategy> {

        // Seven formats in this fixed order; each call returns a new list holding new format
        // objects.
        return arrayListOf<StageStrategy>(GroupKnockOutFormat(),
                GroupIntermediateRound(), GroupFinalsFormat(), SingleKnockOutFormat(),
                DoubleKnockOutFormat(), RoundRobinFormat(), GroupStage())
    }

    /**
     * Any resource that is not a ReleasableAdResource, null included, makes the cast throw.
     */
    override fun release(resource: Any?) {
        (resource as ReleasableAdResource).release()
    }

    override fun get(): Any {
        return -1
    }

    // writes binary data as {"$binary": <base64>, "$type": <hex>}
    override fun convert(value: Any?, writer: StrictJsonWriter) {
        // value must be a BsonBinary and writer a StrictCharacterStreamJsonWriter, or the casts throw
        // ClassCastException.
        val objectId = value as BsonBinary
        writer as StrictCharacterStreamJsonWriter
        writer.writeStartObject()
        // The raw bytes are written as Base64, e.g. bytes 0x01 0x02 give "AQI="; the subtype
        // follows as two uppercase hex digits, e.g. 0 gives "00".
        writer.writeString("\$binary", java.util.Base64.getEncoder().encodeToString(objectId.data))
        writer.writeString("\$type", String.format("%02X", objectId.type))
        writer.writeEndObject()
    }

    companion object {

        const val ZERO = 0

        @JvmField
        val INSTANCE = FragmentLauncher()

        @JvmField
        val pool = AdExecutorPool(3)

        @JvmStatic
        fun createSingleton(item: Any?, block_: Executor): Set<Any?> {
            // Gives a one-element set only when AdFeatureFlag.INSTANCE.isEnabled() holds, otherwise an empty set, so callers
            // can always iterate it.
            if (AdFeatureFlag.INSTANCE.isEnabled()) {
                return Collections.singleton(ListenerExecutorPair(item, block_))
            }
            return Collections.emptySet()
        }

        @JvmStatic
        fun dispatch(startStage: Stage, task: Task) {
            // The task goes first and the stage second, the reverse of this method's own parameter
            // order.
            Dispatcher.DEFAULT.post(task, startStage)
        }

        @JvmStatic
        fun replaceFragment(fragmentManager: FragmentManager?, classFragment: Class<*>, arguments: Bundle?, tag: String?) {
            val fragmentClass = classFragment
            val args = arguments
            val backStack = tag
            var fragment: Fragment? = null
            try {
                // newInstance needs a no-argument constructor the caller can reach. Any failure,
                // including a class that is not a Fragment, is printed, and the method then
                // returns without touching the fragment manager.
                fragment = fragmentClass.newInstance() as Fragment
                fragment.arguments = args
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (fragment == null) {
                return
            }
            // A non-null tag names a back-stack entry, so Back can undo the replacement; a null
            // fragment manager makes both branches do nothing.
            if (backStack != null) {
                if (fragmentManager != null) {
                    fragmentManager.beginTransaction().apply {
                        replace(R.id.flContent, fragment)
                        addToBackStack(backStack)
                        // commit schedules the transaction to run later on the main thread rather
                        // than running it at once.
                        commit()
                    }
                }

            } else {
                if (fragmentManager != null) {
                    fragmentManager.beginTransaction().apply {
                        replace(R.id.flContent, fragment)
                        commit()
                    }
                }
            }
        }

        /** The same as replaceFragment, under the name the manager screen calls. */
        @JvmStatic
        fun launch(fragmentManager: FragmentManager?, classFragment: Class<*>, arguments: Bundle?, tag: String?) =
            replaceFragment(fragmentManager, classFragment, arguments, tag)
    }
}
