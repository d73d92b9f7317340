// Stand-in for Jetpack Compose.
package Z0;

public class c_2 {
    public static Object g(Object p0) {
        return null;
    }
}
