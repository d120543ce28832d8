/*
 * Creates a dispatcher bound to the main looper when first initialized, using a handler from
 * createHandler. If creating it fails, the dispatcher is null.
 */
package app.ui.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandlers {

    private val mainHandler: LooperBase? =
        runCatching {
            HandlerDispatcher(
                createHandler(Looper.getMainLooper()),
                null,
                false
            )
        }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    /** Returns an asynchronous handler for [looper], falling back to a plain one. */
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // On API 28 and later, Handler.createAsync is called through reflection. Any reflection
        // failure here propagates to the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }
        return try {
            // Below API 28, this looks up the three-argument constructor and passes true as the
            // async flag. If that constructor is missing, the caller gets an ordinary synchronous
            // Handler.
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            constructor.newInstance(looper, null, true)
        } catch (_: NoSuchMethodException) {
            Handler(looper)
        }
    }


}
