// Stand-in for Jetpack Compose (ui): the Android composition locals; a ComposeView provides them.
package androidx.compose.ui.platform;

import androidx.compose.runtime.g1_2;
import androidx.compose.runtime.z;

public class AndroidCompositionLocals_androidKt {
    /** LocalConfiguration */
    public static final z a = new z();
    /** LocalContext */
    public static final g1_2 b = new g1_2<>(() -> null);
    public static final g1_2 LocalContext = b;
    /** LocalView */
    public static final g1_2 f = new g1_2<>(() -> null);
}
