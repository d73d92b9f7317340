// Stand-in for Jetpack Compose.
package q1;

public class v_2 {
    public v_2() {
    }
    public v_2(String p0, Object p1) {
    }
}
