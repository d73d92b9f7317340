// Stand-in for Jetpack Compose.
package n0;

public class L0_2 {
    public static Object c;
    public Object b;
}
