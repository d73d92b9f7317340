// Stand-in for Jetpack Compose.
package L1;

public class c_2 {
    public c_2() {
    }
    public c_2(Object p0, kotlin.jvm.functions.Function0 p1, Object p2, Object p3, int p4) {
    }
}
