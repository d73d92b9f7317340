// Stand-in for Jetpack Compose (ui.input.pointer) under its minified names: the pointer change p_2 (id a,
// position c as a packed offset, pointer type i, 2 a mouse; a() consumes it), the event i_2 (its changes a),
// the check o_2.b (changed to up) and the await scope E_2 of a pointer-input handler. There is no touch
// dispatch from a window here: a scope gets its events from whoever feeds it (dispatch).
package Z0

import g1.Q0_2
import kotlinx.coroutines.channels.Channel

class p_2(
    @JvmField val a: Long,
    @JvmField val c: Long,
    @JvmField val pressed: Boolean,
    @JvmField val previousPressed: Boolean,
    @JvmField val i: Int = 1,
    @JvmField val previousPosition: Long = c,
) {
    @JvmField
    var consumed: Boolean = false

    fun a() {
        consumed = true
    }
}

class i_2(@JvmField val a: List<p_2>)

object o_2 {
    /** The pointer was lifted in this change and nobody consumed it (changedToUp). */
    @JvmStatic
    fun b(change: p_2): Boolean = !change.consumed && change.previousPressed && !change.pressed
}

class E_2(private val viewConfiguration: Q0_2) {
    /** The pointer-input node whose current event g0 the scope reads. */
    class Node {
        @JvmField
        var g0: i_2 = i_2(emptyList())
    }

    @JvmField
    val C = Node()

    private val events = Channel<i_2>(Channel.UNLIMITED)

    fun d(): Q0_2 = viewConfiguration

    /** Hands an event to the handler reading this scope. */
    fun dispatch(event: i_2) {
        events.trySend(event)
    }

    suspend fun awaitPointerEvent(): i_2 {
        val event = events.receive()
        C.g0 = event
        return event
    }
}
