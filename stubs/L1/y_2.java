// Stand-in for Jetpack Compose.
package L1;

public class y_2 {
    public y_2() {
    }
    public y_2(kotlin.jvm.functions.Function0 p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
    }
    public L1.v_2 H;
}
