// Stand-in for Jetpack Compose (ui.viewinterop): AndroidView under its minified name. The view is
// made once per call site by the factory, put into the composition's view (so a fragment can be
// placed in it) and handed to update on each run; it is not laid out.
package androidx.compose.ui.viewinterop;

import androidx.compose.runtime.j;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function1;

public class a_2 {
    @SuppressWarnings("unchecked")
    public static void b(Function1 factory, Object modifier, Object update, k_2 composer, int changed, int defaults) {
        n_2 c = (n_2) composer;
        Object view = c.H();
        if (view == j.a) {
            view = factory.invoke(c.k(AndroidCompositionLocals_androidKt.b));
            c.d0(view);
            Object host = c.k(AndroidCompositionLocals_androidKt.f);
            if (host instanceof android.view.ViewGroup && view instanceof android.view.View && ((android.view.View) view).getParent() == null) {
                ((android.view.ViewGroup) host).addView((android.view.View) view);
            }
        }
        if (update instanceof Function1) ((Function1) update).invoke(view);
    }
}
