// Stand-in for Jetpack Compose.
package e0;

public class l_2 {
    public static Object a;
}
