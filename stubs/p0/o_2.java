// Stand-in for Jetpack Compose (constraintlayout-compose VerticalAnchorable) under its minified
// name: a start or end anchor; u is linkTo with defaults, linking it to another with a margin.
package p0;

import N1.Anchor;

public class o_2 extends Anchor {
    public o_2(Object owner, String side) {
        super(owner, side);
    }

    public static void u(o_2 anchor, Anchor target, float margin, int defaultsMask) {
        anchor.linkTo(target, (defaultsMask & 2) != 0 ? 0.0f : margin);
    }
}
