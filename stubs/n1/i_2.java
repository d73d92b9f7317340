// Stand-in for Jetpack Compose.
package n1;

public class i_2 {
    public static final n1.s_2 k = new n1.s_2();
    public static final n1.s_2 b = new n1.s_2();
    public static final n1.s_2 c = new n1.s_2();
    public static final n1.s_2 j = new n1.s_2();
    public static final n1.s_2 v = new n1.s_2();
}
