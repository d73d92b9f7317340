// Stand-in for Jetpack Compose.
package g0;

public class S_2 {
    public static H0.r_2 a(Object p0) {
        return null;
    }
}
