// Stand-in for Jetpack Compose.
package g0;

public class LayoutKit {
    public static d1.LayoutNodeMeasurable d(Object p0, boolean p1) {
        return null;
    }
    /** Box(modifier) with no content: it only lays out and draws, which is not done here. */
    public static void a(Object modifier, androidx.compose.runtime.k_2 composer, int changed) {
    }
}
