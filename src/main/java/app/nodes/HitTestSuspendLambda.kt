/*
 * Recognises a drag by a pointer whose first down has type 3 or 4, and on success moves focus into
 * the node chain. The suspend extension samples pointer events until the tracked pointer moves
 * past maxDistance or sampling gives up. findChange keeps every step tied to the first change's
 * pointer id. On success, focusFirstTarget searches the chain's node and its children, and
 * focusInNode descends through delegates to reach a FocusTarget. The chain is then notified and
 * the pointer's remaining changes are consumed.
 */
package app.nodes

import app.collections.NodeVector
import app.compose.gesture.ChangeUtils
import app.compose.gesture.PointerInputAwaiter
import app.focus.FocusSearch
import app.focus.FocusTarget
import app.focus.RequestFocusAction
import app.gesture.GestureChange
import app.gesture.GestureEvent
import app.gesture.GestureState
import app.gesture.PointerEventPass
import app.nodes.core.ModifierNode
import app.nodes.math.PositionMath
import app.nodes.tree.DelegatingNode
import app.nodes.tree.NodeTraversal
import app.util.Checks

/** Kind-set bit that marks focus target nodes. */
private const val FOCUS_TARGET_KIND = 0x400

/**
 * Handles one gesture: waits for a stylus or eraser down and, once that pointer has moved further
 * than the allowed distance before the time limit, focuses the chain's node (unless it is frozen),
 * notifies the chain and consumes the pointer's changes until it is no longer pressed.
 */
suspend fun GestureState.hitTestSuspend(chain: NodeChain) {
    val first = PointerInputAwaiter.await(this, true, PointerEventPass.Initial)
    if ((first.type == 3) || (first.type == 4)) {
        // The position packs two raw Float bit patterns: x in the high 32 bits and y in the low.
        // For example, 0x3F800000_40000000 gives x 1.0 and y 2.0. packedSize packs two plain ints
        // the same way.
        val hi = (first.position shr 32).toInt()
        val lo = (first.position and 0xFFFFFFFF).toInt()
        val inBounds =
            Float.fromBits(hi) >= 0f &&
                Float.fromBits(hi) < (owner.packedSize shr 32).toInt() &&
                Float.fromBits(lo) >= 0f &&
                Float.fromBits(lo) < (owner.packedSize and 0xFFFFFFFF).toInt()
        // Frozen chains and downs inside the owner's size read events in the Initial pass; other
        // downs use Main.
        val pass =
            if (chain.isFrozen || inBounds) PointerEventPass.Initial
            else PointerEventPass.Main
        var event = awaitPointerEvent(pass)
        var next: GestureChange?
        while (true) {
            next = findChange(event, first)
            // Sampling gives up and clears next if the pointer is gone or consumed, if the time
            // since the down reaches the touchSlop value, or if the event is already consumed.
            if (
                (next == null) ||
                    ((next.time - first.time) >= viewConfiguration().touchSlop()) ||
                    ChangeUtils.isConsumed(event)
            ) {
                next = null
                break
            }
            val distance = PositionMath.distance(PositionMath.minus(next.position, first.position))
            // Breaking here keeps next non-null, which is the only way the loop reports success.
            if (distance > viewConfiguration().maxDistance()) {
                break
            }
            event = awaitPointerEvent(pass)
        }
        val gestureChange = next
        if (gestureChange != null) {
            if (!chain.isFrozen) {
                focusFirstTarget(chain)
            }
            chain.onGestureDetected.invoke()
            gestureChange.consume()
            // The loop ends once findChange returns null, meaning the pointer lifted or its change
            // was consumed elsewhere.
            while (true) {
                val change = findChange(awaitPointerEvent(PointerEventPass.Initial), first) ?: break
                change.consume()
            }
        }
    }
}

/** Returns the first unconsumed, pressed change in [event] that belongs to [first]'s pointer. */
private fun findChange(event: GestureEvent, first: GestureChange): GestureChange? {
    val changes = event.changes
    for (i in 0 until changes.size) {
        val change = changes[i]
        if (!change.isConsumed && change.id == first.id && change.pressed) {
            return change
        }
    }
    return null
}

/** Focuses the first focus target on the chain's node itself or, failing that, among its children. */
private fun focusFirstTarget(chain: NodeChain) {
    if (focusInNode(chain.node)) {
        return
    }
    if (!chain.node.isAttached) {
        Checks.fail("visitChildren called on an unattached node")
    }
    // Pending branches form a stack with initial capacity 16, so the most recently added branch is
    // visited first.
    val branches = NodeVector(arrayOfNulls<ModifierNode>(16))
    val root = chain.node
    val firstChild = root.child
    // Without a child, NodeTraversal.addChildren seeds the search; otherwise the search starts
    // from the child.
    if (firstChild == null) {
        NodeTraversal.addChildren(branches, root)
    } else {
        branches.add(firstChild)
    }
    while (branches.size != 0) {
        val branch = branches.removeAt(branches.size - 1)
        // A branch whose aggregateChildKindSet lacks the bit is not scanned itself; only its
        // children are queued.
        if ((branch.aggregateChildKindSet and FOCUS_TARGET_KIND) == 0) {
            NodeTraversal.addChildren(branches, branch)
            continue
        }
        // Only the first flagged node along this child chain is tried; after that attempt the
        // chain is abandoned, whatever the result.
        var current: ModifierNode? = branch
        while (current != null) {
            if ((current.kindSet and FOCUS_TARGET_KIND) != 0) {
                if (focusInNode(current)) {
                    return
                }
                break
            }
            current = current.child
        }
    }
}

/** Looks for a focus target on [start] and its delegates; focuses it and returns true when found. */
private fun focusInNode(start: ModifierNode): Boolean {
    var node: ModifierNode? = start
    // The stack is allocated only when a node has two or more flagged delegates.
    var stack: NodeVector<ModifierNode>? = null
    while (node != null) {
        if (node is FocusTarget) {
            focusTarget(node)
            return true
        }
        if ((node.kindSet and FOCUS_TARGET_KIND) != 0 && node is DelegatingNode) {
            var delegate = node.delegate
            var count = 0
            // Example: delegates A (flagged), B (not flagged) and C (flagged). A becomes node
            // first. Reaching C pushes A, clears node and pushes C, leaving count at 2.
            while (delegate != null) {
                if ((delegate.kindSet and FOCUS_TARGET_KIND) != 0) {
                    count++
                    if (count == 1) {
                        node = delegate
                    } else {
                        if (stack == null) {
                            stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                        }
                        if (node != null) {
                            stack.add(node)
                            node = null
                        }
                        stack.add(delegate)
                    }
                }
                delegate = delegate.child
            }
            // With exactly one flagged delegate, the walk descends into it without touching the
            // stack.
            if (count == 1) {
                continue
            }
        }
        // With no flagged delegates, or with two or more, the next node is taken from the stack,
        // and the walk ends when pop yields null.
        node = NodeTraversal.pop(stack)
    }
    return false
}

private fun focusTarget(target: FocusTarget) {
    // A target that cannot take focus itself is passed to FocusSearch.findChildForEnter with 7 and
    // RequestFocusAction.INSTANCE.
    if (target.fetchProperties().canFocus) {
        FocusTarget.requestFocus(target)
    } else {
        FocusSearch.findChildForEnter(target, 7, RequestFocusAction.INSTANCE)
    }
}
