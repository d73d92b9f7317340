/*
 * One traversal visitor whose kind picks one of three node checks, all sharing a BooleanRef. Kind
 * 0 readies drag targets at the start of a session. Kind 1 stops at a cancelled drag-event node
 * and clears the flag. Other kinds copy a scrollable container's c0 into the flag. Kinds 0 and 1
 * return traversal actions, and the last kind returns a Boolean.
 */
package app.draganddrop

import S3.c_2
import androidx.compose.foundation.gestures.ScrollableContainerNode
import app.nodes.DragEventNode
import c1.a_2
import node.x0_2
import kotlin.jvm.internal.Ref.BooleanRef

class DragAndDropTraversal(
    private val state: BooleanRef,
    private val kind: Int
) : Function1<Any?, Any> {

    // The event and target are not kept; this form always runs the session-start traversal.
    constructor(event: c_2, target: DragAndDropNode, state: BooleanRef) : this(state, 0)

    override fun invoke(node: Any?): Any {
        when (kind) {
            0 -> {
                val target = node as DragAndDropNode
                if (!target.isDragTarget) {
                    // Nodes that are not drag targets have their whole subtree skipped.
                    return x0_2.SkipSubtreeAndContinueTraversal
                }
                if (target.selfReference != null) {
                    a_2.b("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                }
                // This runs even after the check reports a non-null reference, so every visited
                // target starts the session at null.
                target.selfReference = null
                state.element = state.element
                return x0_2.ContinueTraversal
            }

            1 -> {
                val item = node as DragEventNode
                if (item.cancelled) {
                    state.element = false
                    return x0_2.CancelTraversal
                }
                return x0_2.ContinueTraversal
            }

            else -> {
                // Example: with the flag false, c0 is read; if c0 is true, the flag becomes true
                // and false is returned. Once the flag is true it stays true, and every later call
                // returns false.
                val isAtEdge = !state.element
                val hasMoreToScroll = if (isAtEdge) {
                    (node as ScrollableContainerNode).c0
                } else {
                    true
                }
                state.element = hasMoreToScroll
                return !hasMoreToScroll
            }
        }
    }
}
