// Stand-in for Jetpack Compose.
package d1;

public class i_2 {
    public static Object e;
}
