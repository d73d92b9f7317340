// Stand-in for Jetpack Compose.
package u1;

public class t_2 {
    public static final u1.t_2 L = new t_2();
    public static final u1.t_2 C = new t_2();
    public static Object A;
    public Object x;
    public boolean a(Object p0) {
        return false;
    }
}
