// Stand-in for Jetpack Compose.
package q1;

public class C_2 {
    public C_2() {
    }
    public C_2(int p0, Object p1, int p2) {
    }
}
