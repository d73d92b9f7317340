// Stand-in for an R8-merged hub under a minified name: Jetpack Compose's string resources (s is
// stringResource(id), r is stringResource(id, formatArgs), read through the composition's Context)
// and okhttp's media type parsing (J is String.toMediaType(), handed on to okhttp).
package Zf;

import android.content.Context;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import okhttp3.MediaType;

public final class a_2 {
    private a_2() {
    }

    private static Context context(k_2 composer) {
        return (Context) ((n_2) composer).k(AndroidCompositionLocals_androidKt.b);
    }

    public static String s(k_2 composer, int id) {
        return context(composer).getString(id);
    }

    public static String r(int id, Object[] formatArgs, k_2 composer) {
        return context(composer).getString(id, formatArgs);
    }

    public static MediaType J(String mediaType) {
        return MediaType.get(mediaType);
    }
}
