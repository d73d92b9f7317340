// Stand-in for Jetpack Compose.
package g0;

public class S_2 {
    public static androidx.compose.ui.Modifier a(Object p0) {
        return H0.o_2.pass(p0);
    }
}
