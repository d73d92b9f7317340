// Stand-in for Jetpack Compose.
package d1;

public class V_2 {
    public static Object a;
}
