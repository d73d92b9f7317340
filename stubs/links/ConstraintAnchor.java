// Stand-in for Jetpack Compose (constraintlayout-compose HorizontalAnchorable.linkTo with defaults),
// under the word name this app's code gives it in its links package; the same link as wf.c_2.A.
package links;

import N1.Anchor;

public final class ConstraintAnchor {
    private ConstraintAnchor() {
    }

    public static void linkTo(wf.c_2 anchor, Anchor target, float margin, int defaultsMask) {
        wf.c_2.A(anchor, target, margin, defaultsMask);
    }
}
