// Stand-in for Jetpack Compose.
package e0;

public class g_2 {
    public static Object a;
}
