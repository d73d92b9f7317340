// Stand-in for Jetpack Compose.
package L1;

public class w_2 {
    public w_2() {
    }
    public w_2(int p0) {
    }
    public w_2(boolean p0, boolean p1, boolean p2) {
    }
}
