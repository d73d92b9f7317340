// Stand-in for Jetpack Compose.
package H0;

public class a_2 {
    public static H0.r_2 c(Object p0, androidx.compose.runtime.Composer p1) {
        return null;
    }
}
