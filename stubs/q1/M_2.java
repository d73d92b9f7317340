// Stand-in for Jetpack Compose.
package q1;

public class M_2 {
    public M_2() {
    }
    public M_2(String p0) {
    }
}
