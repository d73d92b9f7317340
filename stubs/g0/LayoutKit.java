// Stand-in for Jetpack Compose.
package g0;

public class LayoutKit {
    public static d1.LayoutNodeMeasurable d(Object p0, boolean p1) {
        return null;
    }
}
