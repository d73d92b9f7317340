// Stand-in for Jetpack Compose (constraintlayout-compose ConstrainScope), under the word name this
// app's code gives it: the minified N1.a_2 with its parent and anchors by name; addTag and
// setDimension set the width.
package constraint;

public class ConstrainScope extends N1.a_2 {
    public final ConstrainedRef parent;
    public final wf.c_2 top = d;
    public final app.capture2.o_2 start = e;
    public final wf.c_2 bottom = f;
    public final app.capture2.o_2 end = g;

    public ConstrainScope(ConstrainedRef parent) {
        super(parent);
        this.parent = parent;
    }

    public ConstrainScope() {
        this(new ConstrainedRef());
    }

    public final void addTag(ConstraintTag width) {
        a(width);
    }

    public final void setDimension(ConstraintTag width) {
        a(width);
    }
}
