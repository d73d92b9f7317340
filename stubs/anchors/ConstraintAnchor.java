// Stand-in for Jetpack Compose (constraintlayout-compose VerticalAnchorable.linkTo with defaults),
// under another word name this app's code gives it.
package anchors;

import N1.Anchor;

public final class ConstraintAnchor {
    private ConstraintAnchor() {
    }

    public static void linkTo(p0.o_2 anchor, Anchor target, float margin, int defaultsMask) {
        p0.o_2.u(anchor, target, margin, defaultsMask);
    }
}
