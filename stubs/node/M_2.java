// Stand-in for Jetpack Compose.
package node;

public class M_2 {
    public M_2() {
    }
    public M_2(Object p0) {
    }
}
