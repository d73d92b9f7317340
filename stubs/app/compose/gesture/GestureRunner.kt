// Stand-in for Jetpack Compose (foundation.gestures): detectTapGestures with only onTap, under the name the code
// uses. The stand-in pointer scope delivers no pointer events, so no tap is ever seen and it returns at once.
package app.compose.gesture

import pointerinput.PointerInputScope

object GestureRunner {
    @JvmStatic
    suspend fun run(scope: PointerInputScope, onTap: (Any?) -> Unit) {
    }

    /**
     * The gesture block run with a timeout (LaunchContinuation resumes it): with no pointer events
     * there is nothing to wait for, so it returns at once.
     */
    @JvmStatic
    suspend fun run(scope: Any?, timeoutMillis: Long, block: Any?) {
    }
}
