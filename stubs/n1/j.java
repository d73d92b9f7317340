// Stand-in for Jetpack Compose.
package n1;

public class j {
    public static Object z;
}
