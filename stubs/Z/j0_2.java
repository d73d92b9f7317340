// Stand-in for Jetpack Compose.
package Z;

public class j0_2 {
    public static Object g;
    public Object value;

    public Object b() {
        return value;
    }
}
