// Stand-in for Jetpack Compose (constraintlayout-compose ConstrainScope), under the word name this
// app's code gives it in its constraints package: left/right/top/bottom anchors and the parent ref.
package constraints;

import anchors.VerticalAnchor;

public class ConstrainBlockScope extends N1.a_2 {
    public final ConstrainedRef ref;
    public final VerticalAnchor left = new VerticalAnchor(this, "left");
    public final VerticalAnchor right = new VerticalAnchor(this, "right");
    public final wf.c_2 top = d;
    public final wf.c_2 bottom = f;

    public ConstrainBlockScope(ConstrainedRef parent) {
        super(parent);
        this.ref = parent;
    }
}
