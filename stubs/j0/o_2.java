// Stand-in for Jetpack Compose.
package j0;

public class o_2 {
    public static Object p;
    public static Object q;
}
