/*
 * Immutable value holding one scroll-capture candidate: a semantics TreeNode, its depth, its
 * viewport bounds in window coordinates and its layout coordinates, with a toString that prints
 * all four.
 */
package app.diagno.ui2;

import geometry.BoundsRect;
import layout.LayoutPosition;
import semantics.TreeNode;

public final class ScrollCaptureCandidate {
    public final TreeNode node;
    /**
     * Stored as given; no range is checked here.
     */
    public final int depth;
    public final BoundsRect viewportBoundsInWindow;
    public final LayoutPosition coordinates;

    public ScrollCaptureCandidate(TreeNode node, int depth, BoundsRect viewportBoundsInWindow, LayoutPosition coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ')';
    }
}
