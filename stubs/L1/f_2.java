// Stand-in for Jetpack Compose.
package L1;

public class f_2 {
    public static Object y;
}
