// Stand-in for Jetpack Compose.
package L1;

public class b_2 {
    public b_2() {
    }
    public b_2(Object p0, int p1) {
    }
}
