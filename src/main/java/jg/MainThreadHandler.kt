/*
 * Builds a main-thread coroutine dispatcher backed by a Handler that sends asynchronous messages.
 * The handler comes from `createAsync` on API 28 and up, and otherwise from the constructor that
 * takes an async flag.
 */
package jg

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

internal object MainThreadHandler {
    const val DEFAULT_INDEX = 0

    /**
     * Any exception while creating the handler leaves the dispatcher null.
     */
    private val handler = runCatching { Looper.getMainLooper().createHandler().asCoroutineDispatcher() }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    // Creates a handler whose messages are sent as asynchronous
    private fun Looper.createHandler(): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            // Called on null because createAsync is static.
            method.invoke(null, this) as Handler
        } else {
            try {
                // Below API 28, tries the constructor whose boolean sets async messages, here
                // passing true.
                val normalInit = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                normalInit.newInstance(this, null, true)
            } catch (e : NoSuchMethodException) {
                // Only a missing constructor falls back to a plain handler. Other reflection
                // errors propagate to runCatching above.
                Handler(this)
            }
        }
    }
}
