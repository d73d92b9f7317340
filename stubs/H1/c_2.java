// Stand-in for Jetpack Compose.
package H1;

public class c_2 {
    public static Object N(int p0) {
        return null;
    }
}
