// Stand-in for Jetpack Compose (foundation.gestures): awaitFirstDown under the name the code uses:
// waits for the first pointer to go down, unconsumed, on the main pass, and gives that change.
package emitter

import app.compose.gesture.PointerInputAwaiter
import app.gesture.GestureChange
import app.gesture.GestureState
import app.gesture.PointerEventPass

suspend fun GestureState.awaitFrame(): GestureChange =
    PointerInputAwaiter.await(this, true, PointerEventPass.Main)
