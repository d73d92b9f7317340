// Stand-in for Jetpack Compose.
package B1;

public class l_2 {
    public static final B1.l_2 c = new l_2();
    public static final B1.l_2 b = new l_2();
    public static final B1.l_2 d = new l_2();
}
