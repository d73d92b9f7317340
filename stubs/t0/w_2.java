// Stand-in for Jetpack Compose.
package t0;

public class w_2 {
    public static Object a;
}
