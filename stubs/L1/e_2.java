// Stand-in for Jetpack Compose.
package L1;

public class e_2 {
    public e_2() {
    }
    public e_2(Object p0, int p1) {
    }
}
