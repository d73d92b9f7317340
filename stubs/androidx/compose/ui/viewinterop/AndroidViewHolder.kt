// Stand-in for Jetpack Compose (ui.viewinterop): AndroidViewHolder, the view group that holds an
// Android view inside a composition. x is its nested scroll dispatcher: a(consumed, available)
// dispatches a post-fling and b(available) a pre-fling, velocities packed as two floats. There is
// no parent composition to scroll here, so each gives back no consumed velocity (0).
package androidx.compose.ui.viewinterop

import android.content.Context
import android.widget.FrameLayout

open class AndroidViewHolder(context: Context) : FrameLayout(context) {
    class NestedScrollDispatcher {
        suspend fun a(consumed: Long, available: Long): Long = 0L

        suspend fun b(available: Long): Long = 0L
    }

    @JvmField
    val x = NestedScrollDispatcher()
}
