// Stand-in for Jetpack Compose (constraintlayout-compose BaselineAnchorable.linkTo) under its
// minified name: links a baseline anchor to another.
package S3;

import N1.Anchor;

public final class d_2 {
    private d_2() {
    }

    public static void k(Anchor anchor, Anchor target) {
        anchor.linkTo(target, 0.0f);
    }
}
