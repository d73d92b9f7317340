// Stand-in for Jetpack Compose.
package q1;

public class P_2 {
    public P_2() {
    }
    public P_2(Object p0, Object p1, Object p2, Object p3) {
    }
}
