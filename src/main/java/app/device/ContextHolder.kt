package app.device

import android.content.Context
import java.lang.ref.WeakReference

/**
 * Holds a context for background work without keeping it alive: [contextRef] gives null once the
 * context is gone, and the work then does nothing with it.
 */
class ContextHolder(context: Context) {
    val contextRef: WeakReference<Context> = WeakReference(context)
}
