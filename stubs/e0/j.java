// Stand-in for Jetpack Compose.
package e0;

public class j {
    public static Object a;
}
