// Stand-in for Jetpack Compose.
package H1;

public class c_2 {
    /** toDp: a length in pixels as dp, at the display's density. */
    public float N(int px) {
        return px / android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }
}
