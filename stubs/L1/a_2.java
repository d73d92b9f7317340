// Stand-in for Jetpack Compose.
package L1;

public class a_2 {
    public a_2() {
    }
    public a_2(int p0, Object p1) {
    }
}
