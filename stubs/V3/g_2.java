// Stand-in for Lottie (utils.Utils under its minified name): c the display's density (dpScale).
package V3;

public final class g_2 {
    private g_2() {
    }

    public static float c() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }
}
