// Stand-in for Jetpack Compose (ui): the Android composition locals; a ComposeView provides them.
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.g1_2;
import androidx.compose.runtime.z;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import java.util.HashMap;
import java.util.Map;

/**
 * Locals that are never provided read as null here, where Compose's own defaults throw; and a
 * lifecycle or view-model store owner missing from the view tree falls back to the Context, or to
 * null, rather than failing.
 */
public class AndroidCompositionLocals_androidKt {
    /** LocalConfiguration */
    public static final z a = new z();
    /** LocalContext */
    public static final g1_2 b = new g1_2<>(() -> null);
    public static final g1_2 LocalContext = b;
    /** LocalView */
    public static final g1_2 f = new g1_2<>(() -> null);

    /** The locals a composition inside the view sees. */
    public static Map<CompositionLocal<?>, Object> locals(View view) {
        Context context = view.getContext();
        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(view);
        ViewModelStoreOwner storeOwner = ViewTreeViewModelStoreOwner.get(view);
        Map<CompositionLocal<?>, Object> locals = new HashMap<>();
        locals.put(b, context);
        locals.put(f, view);
        locals.put(a, context.getResources().getConfiguration());
        locals.put(LocalLifecycleOwnerKt.getLocalLifecycleOwner(),
                lifecycleOwner != null ? lifecycleOwner : context instanceof LifecycleOwner ? context : null);
        locals.put(LocalViewModelStoreOwner.INSTANCE.getLocal(),
                storeOwner != null ? storeOwner : context instanceof ViewModelStoreOwner ? context : null);
        return locals;
    }
}
