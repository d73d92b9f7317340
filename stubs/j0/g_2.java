// Stand-in for Jetpack Compose.
package j0;

public class g_2 {
    public static Object y;
}
