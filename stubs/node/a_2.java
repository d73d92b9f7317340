// Stand-in for Jetpack Compose.
package node;

public class a_2 {
    public void K() {
    }
    public void requestLayout() {
    }
    public node.a_2 a() {
        return null;
    }
    public static Object h() {
        return null;
    }
    public static void invalidate() {
    }
    public static Object parentNode;
    public static boolean hasDirtyFlags() {
        return false;
    }
}
