// Stand-in for Jetpack Compose.
package e0;

public class e_2 {
    public static Object a;
}
