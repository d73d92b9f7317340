// Stand-in for Jetpack Compose (constraintlayout-compose ConstrainedLayoutReference) under its
// minified name: a reference to a composable (or the parent) in a ConstraintLayout, with its
// anchors c top, d start, e bottom, f end and g baseline.
package N1;

public class b_2 {
    public final Anchor c = new Anchor(this, "top");
    public final Anchor d = new Anchor(this, "start");
    public final Anchor e = new Anchor(this, "bottom");
    public final Anchor f = new Anchor(this, "end");
    public final Anchor g = new Anchor(this, "baseline");
}
