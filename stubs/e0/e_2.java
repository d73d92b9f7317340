// Stand-in for Jetpack Compose.
// FocusInteraction.Unfocus under its minified name: a is the Focus it ends.
package e0;

public class e_2 implements e0.h_2 {
    public final Object a;

    public e_2() {
        this(null);
    }

    public e_2(Object p0) {
        this.a = p0;
    }
}
