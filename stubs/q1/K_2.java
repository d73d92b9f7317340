// Stand-in for Jetpack Compose.
package q1;

public class K_2 {
    public K_2() {
    }
    public K_2(long p0, long p1, Object p2, Object p3, Object p4, Object p5, Object p6, long p7, Object p8, Object p9, Object p10, long p11, Object p12, Object p13, int p14) {
    }
}
