// Stand-in for Jetpack Compose.
package n1;

public class i_2 {
    public static final n1.s_2 k = new n1.s_2();
}
