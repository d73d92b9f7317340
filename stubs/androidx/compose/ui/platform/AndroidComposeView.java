// Stand-in for Jetpack Compose.
package androidx.compose.ui.platform;

public class AndroidComposeView {
    public Object root;
    public Object getRoot() {
        return root;
    }
    public static void m(Object layoutNode) {
    }
    public void t(boolean p0) {
    }
    public app.semantics.NodeTree getSemanticsOwner() {
        return null;
    }
    public static Object f(Object p0, Object p1, Object p2) {
        return null;
    }
    public void removeCallbacks(Object p0) {
    }
    public android.view.MotionEvent f1_3;
    public Object g1_3;
    public Object hoverExitReceived;
    public android.view.MotionEvent previousMotionEvent;
    public void sendMotionEvent(Object p0) {
    }
    public static Object d(Object p0, Object p1) {
        return null;
    }
    public static Object c(Object p0, Object p1) {
        return null;
    }
    public void I(Object p0, int p1, Object p2, boolean p3) {
    }

    /** Screen position to this view's local position, both packed offsets; the stand-in view sits at the screen origin. */
    public long G(long positionOnScreen) {
        return positionOnScreen;
    }

    /** The view group holding the embedded Android views, made by whoever hosts them. */
    public AndroidViewsHandler androidViewsHandler;

    public AndroidViewsHandler getAndroidViewsHandler$ui_release() {
        return androidViewsHandler;
    }
}
