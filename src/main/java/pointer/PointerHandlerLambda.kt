package pointer

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import pointerinput.PointerInputScope

/** The pointer handler of the Wi-Fi-off screen: takes the box's touches and does nothing, so they
 *  don't reach the content under it. */
class PointerHandlerLambda private constructor() : PointerInputEventHandler {
    override suspend fun invoke(scope: PointerInputScope): Any? = Unit

    companion object {
        @JvmField
        val instance = PointerHandlerLambda()
    }
}
