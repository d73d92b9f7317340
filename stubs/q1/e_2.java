// Stand-in for Jetpack Compose.
package q1;

public class e_2 {
    public static Object a;
}
