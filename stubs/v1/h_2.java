// Stand-in for Jetpack Compose.
package v1;

public class h_2 {
    public h_2() {
    }
    public h_2(Object p0, Object p1) {
    }
}
