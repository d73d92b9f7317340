// Stand-in for Jetpack Compose (foundation.text): the drag step of the text drag gesture under its
// minified name (kind 1): each change is handed to the observer as the move since the last one, and
// consumed.
package n0

import Z0.p_2

class j0_2(private val observer: r0_2, private val kind: Int) : (p_2) -> Unit {
    override fun invoke(change: p_2) {
        observer.onDrag(N0.b_2.d(change.c, change.previousPosition))
        change.a()
    }
}
