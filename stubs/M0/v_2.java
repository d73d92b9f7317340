// Stand-in for Jetpack Compose.
package M0;

public class v_2 {
    public Object H0() {
        return null;
    }
    public static Object L0(Object continuation) {
        return continuation;
    }
    public long b;
}
