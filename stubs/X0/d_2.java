// Stand-in for Jetpack Compose: helpers under their minified name. H(animatable) stops the Lottie
// animation; d(...) is a text button, recorded with its click like the other buttons.
package X0;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class d_2 {
    public static void H(M3.h_2 animatable) {
        animatable.d();
    }

    public static void d(long color, Object text, Function0<Unit> onClick, k_2 composer, int changed) {
        n_2 impl = (n_2) composer;
        impl.startClickable(onClick);
        impl.recordText(text == null ? null : text.toString());
        impl.endClickable();
    }
}
