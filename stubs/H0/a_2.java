// Stand-in for Jetpack Compose.
package H0;

public class a_2 {
    public static androidx.compose.ui.Modifier c(Object p0, androidx.compose.runtime.k_2 p1) {
        return H0.o_2.pass(p0);
    }
}
