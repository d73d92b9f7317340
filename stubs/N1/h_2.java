// Stand-in for Jetpack Compose.
package N1;

public class h_2 extends ConstraintScope {
    /** reset: the references made so far are forgotten. */
    public void d() {
    }
    /** createRefs(): its references come from this scope (read back through y). */
    public N1.h_2 c() {
        y = this;
        return this;
    }
    public static androidx.compose.ui.Modifier a(Object p0, Object p1, kotlin.jvm.functions.Function1 p2) {
        return H0.o_2.pass(p0);
    }
    /** The scope's references holder, set by createRefs (c); it makes each reference on demand. */
    public static Object y;
    /** The next reference of createRefs(). */
    public N1.b_2 b() {
        return new N1.b_2();
    }
}
