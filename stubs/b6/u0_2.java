// Stand-in for Jetpack Compose (ui.res): resource reads under their minified name.
package b6;

public class u0_2 {
    /** dimensionResource: the dimension in dp, read through the composition's Context. */
    public static float r(androidx.compose.runtime.k_2 composer, int id) {
        android.content.Context context = (android.content.Context) ((androidx.compose.runtime.n_2) composer)
                .k(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
        return context.getResources().getDimension(id) / context.getResources().getDisplayMetrics().density;
    }
    public static float k(float p0, float p1, float p2) {
        return 0f;
    }
    /** rememberScrollState: one scroll state per call site. */
    public static app.overscroll.F0_2 D(androidx.compose.runtime.k_2 p0) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) p0;
        Object remembered = composer.H();
        if (!(remembered instanceof app.overscroll.F0_2)) {
            remembered = new app.overscroll.F0_2();
            composer.d0(remembered);
        }
        return (app.overscroll.F0_2) remembered;
    }
    /** Modifier.verticalScroll(state): nothing is laid out, so the modifier stays as it is. */
    public static androidx.compose.ui.Modifier H(Object p0, Object p1) {
        return H0.o_2.pass(p0);
    }
    /** coerceIn: value clamped to min..max. */
    public static int l(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
