// Stand-in for Jetpack Compose (material3): LocalShapes under its minified name; the baseline
// shapes unless a theme provides others.
package app.coroutines;

import androidx.compose.runtime.g1_2;

public final class O0_2 {
    public static final g1_2<N0_2> a = new g1_2<>(N0_2::new);

    private O0_2() {
    }
}
