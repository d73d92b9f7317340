// Stand-in for Jetpack Compose (constraintlayout-compose HorizontalAnchorable) under its minified
// name: a top or bottom anchor; A is linkTo with defaults, linking it to another with a margin.
package wf;

import N1.Anchor;

public class c_2 extends Anchor {
    public c_2(Object owner, String side) {
        super(owner, side);
    }

    public static void A(c_2 anchor, Anchor target, float margin, int defaultsMask) {
        anchor.linkTo(target, (defaultsMask & 2) != 0 ? 0.0f : margin);
    }
}
