// Stand-in for Jetpack Compose.
package g0;

public class j {
    public static Object c;
    public static final g0.Q_2 a = new g0.Q_2();
    public static Object e;
    public static Object b;
    public static Object f;
}
