// Stand-in for Jetpack Compose.
package t0;

public class k1_2 {
    public static Object m;
}
