// Stand-in for Jetpack Compose.
package q1;

public class i_2 {
    public static final q1.g_2 a = new q1.g_2();
}
