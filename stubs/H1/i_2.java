// Stand-in for Jetpack Compose.
package H1;

public class i_2 {
    public static void a(String p0) {
    }
}
