// Stand-in for Jetpack Compose (constraintlayout-compose ConstrainScope) under its minified name:
// the receiver of a constrainAs block. c is the parent; d top, e start, f bottom, g end and h
// baseline are this composable's anchors; a and b set its width and height.
package N1;

public class a_2 {
    public final b_2 c;
    public final wf.c_2 d = new wf.c_2(this, "top");
    public final app.capture2.o_2 e = new app.capture2.o_2(this, "start");
    public final wf.c_2 f = new wf.c_2(this, "bottom");
    public final app.capture2.o_2 g = new app.capture2.o_2(this, "end");
    public final Anchor h = new Anchor(this, "baseline");
    public l_2 width;
    public l_2 height;

    public a_2(b_2 parent) {
        this.c = parent;
    }

    public a_2() {
        this(new b_2());
    }

    public final void a(l_2 width) {
        this.width = width;
    }

    public final void b(l_2 height) {
        this.height = height;
    }
}
