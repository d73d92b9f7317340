// Stand-in for Jetpack Compose.
package H0;

public class d_2 {
    public static final H0.g_2 Y = new H0.g_2();
    public static Object Q;
    public static final H0.i_2 x = new H0.i_2();
    public static final H0.i_2 A = new H0.i_2();
    public static final H0.i_2 y = new H0.i_2();
    public static final H0.h_2 X = new H0.h_2();
    public static final H0.i_2 L = new H0.i_2();
    public static final H0.i_2 B = new H0.i_2();
    public static final H0.g_2 Z = new H0.g_2();
}
