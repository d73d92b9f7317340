// Stand-in for Jetpack Compose (ui.res.dimensionResource), under the word name this app's code
// gives it: a dimension resource in dp, read from the composition's context.
package dimens;

import android.content.Context;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class Checks {
    private Checks() {
    }

    public static float dimensionResource(k_2 composer, int id) {
        Context context = (Context) ((n_2) composer).k(AndroidCompositionLocals_androidKt.b);
        return context.getResources().getDimension(id) / context.getResources().getDisplayMetrics().density;
    }
}
