// Stand-in for Jetpack Compose.
package v1;

public class v_2 {
    public static Object b;
    public Object c;
}
