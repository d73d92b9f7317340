// Stand-in for Jetpack Compose (ui.res, dimensionResource), under the word name this app's code uses: the dimension
// in dp, read as b6.u0_2.r reads it.
package resources;

import androidx.compose.runtime.k_2;

public final class Checks {
    private Checks() {
    }

    public static float dimension(k_2 composer, int id) {
        return b6.u0_2.r(composer, id);
    }
}
