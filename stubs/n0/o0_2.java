// Stand-in for Jetpack Compose.
package n0;

public class o0_2 {
    public o0_2() {
    }
    public o0_2(Object p0) {
    }
    public Object b;
}
