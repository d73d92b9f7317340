// Stand-in for Jetpack Compose.
package n1;

public class g_2 {
    /** Role value */
    public int a;
}
