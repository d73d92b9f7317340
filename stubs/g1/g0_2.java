// Stand-in for Jetpack Compose (ui.platform): composition locals (h density, i focus manager,
// n layout direction); a ComposeView provides them.
package g1;

import androidx.compose.runtime.g1_2;

public class g0_2 {
    public static final g1_2 h = new g1_2<>(() -> new H1.c_2());
    public static final g1_2 i = new g1_2<>(() -> new M0.l_2());
    public static final g1_2 n = new g1_2<>(() -> new H1.m_2());
}
