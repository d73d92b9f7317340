// Stand-in for Jetpack Compose.
package node;

public class u0_2 {
    public boolean H() {
        return false;
    }
    public boolean s0() {
        return false;
    }
    public void w(Object p0) {
    }
}
