// Stand-in for Jetpack Compose (constraintlayout-compose ConstrainedLayoutReference), under the
// word name this app's code gives it: the minified N1.b_2 with its anchors by name.
package constraint;

import N1.Anchor;

public class ConstrainedRef extends N1.b_2 {
    public final Anchor top = c;
    public final Anchor start = d;
    public final Anchor bottom = e;
    public final Anchor end = f;
    public final Anchor baseline = g;
}
