// Stand-in for Jetpack Compose.
package t0;

public class y_2 {
    public static Object a;
}
