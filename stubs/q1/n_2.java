// Stand-in for Jetpack Compose.
package q1;

public class n_2 {
    public static long a;
}
