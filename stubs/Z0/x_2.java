// Stand-in for Jetpack Compose.
package Z0;

public class x_2 {
    public x_2() {
    }
    public x_2(int p0, Object p1) {
    }
}
