// Stand-in for Jetpack Compose (foundation.lazy.layout): LazyLayoutIntervalContent.Interval under its
// minified name; getKey() gives the item keys by index within the interval, null for default keys.
package androidx.compose.foundation.lazy.layout;

import kotlin.jvm.functions.Function1;

public interface o_2 {
    default Function1<Integer, Object> getKey() {
        return null;
    }
}
