// Stand-in for Jetpack Compose (runtime): a restart scope; d is the body to run again.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public class RecomposeScopeImpl {
    public Function2 d;
}
