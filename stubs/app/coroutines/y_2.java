// Stand-in for Jetpack Compose: material3's ColorScheme helpers under their minified name. a is
// LocalColorScheme; e is lightColorScheme, of which the scheme keeps the primary colour.
package app.coroutines;

import androidx.compose.runtime.g1_2;

public class y_2 {
    public static final g1_2<t0.w_2> a = new g1_2<>(t0.w_2::new);

    /** lightColorScheme(primary, onPrimary, primaryContainer, ...) with the defaults mask. */
    public static t0.w_2 e(long primary, long onPrimary, long primaryContainer, int defaults) {
        t0.w_2 scheme = new t0.w_2();
        scheme.a = primary;
        return scheme;
    }
}
