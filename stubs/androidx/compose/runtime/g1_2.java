// Stand-in for Jetpack Compose (runtime): ProvidableCompositionLocal under its minified name.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public class g1_2<T> extends ProvidableCompositionLocal<T> {
    public g1_2(Function0<? extends T> defaultFactory) {
        super(defaultFactory);
    }
}
