// Stand-in for Jetpack Compose.
package L1;

public class h_2 {
    public static final L1.h_2 b = new h_2();
}
