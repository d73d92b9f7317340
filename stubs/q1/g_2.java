// Stand-in for Jetpack Compose.
package q1;

public class g_2 {
    public static int B;
    public q1.g_2 a;
}
