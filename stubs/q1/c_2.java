// Stand-in for Jetpack Compose.
package q1;

public class c_2 {
    public static Object a(int p0) {
        return null;
    }
}
