// Stand-in for Jetpack Compose.
package node;

public class G_2 {
    public static Object t0;
    public static Object u0;
    public Object z() {
        return null;
    }
    public java.util.Collection o() {
        return null;
    }
    public n1.j x() {
        return null;
    }
}
