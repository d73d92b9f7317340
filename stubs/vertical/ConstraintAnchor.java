// Stand-in for Jetpack Compose (constraintlayout-compose VerticalAnchorable.linkTo with defaults),
// under the word name this app's code gives it: links a start/end anchor to another with a margin.
package vertical;

import N1.Anchor;

public final class ConstraintAnchor {
    private ConstraintAnchor() {
    }

    public static void connect(p0.o_2 anchor, Anchor target, float margin, int defaultsMask) {
        p0.o_2.u(anchor, target, margin, defaultsMask);
    }
}
