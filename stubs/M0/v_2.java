// Stand-in for Jetpack Compose.
package M0;

public class v_2 {
    public static Object H0() {
        return null;
    }
    public long b;
}
