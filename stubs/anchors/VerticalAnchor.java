// Stand-in for Jetpack Compose (constraintlayout-compose VerticalAnchorable), under the word name
// this app's code gives it: a left or right anchor, linked with linkTo.
package anchors;

import N1.Anchor;

public class VerticalAnchor extends p0.o_2 {
    public VerticalAnchor(Object owner, String side) {
        super(owner, side);
    }

    public static void linkTo(p0.o_2 anchor, Anchor target, float margin, int defaultsMask) {
        p0.o_2.u(anchor, target, margin, defaultsMask);
    }
}
