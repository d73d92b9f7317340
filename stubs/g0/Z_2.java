// Stand-in for Jetpack Compose.
package g0;

public class Z_2 {
    public int t;
    public android.view.View.OnAttachStateChangeListener u;
}
