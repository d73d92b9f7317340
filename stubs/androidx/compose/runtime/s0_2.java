// Stand-in for Jetpack Compose (runtime): the restart scope endRestartGroup hands back. This
// composition always runs from its root, so d (the body to run again) is kept but not needed.
package androidx.compose.runtime;

import kotlin.Unit;

public final class s0_2 extends RecomposeScopeImpl implements ScopeUpdateScope {

    @Override
    public void updateScope(kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit> block) {
        d = block;
    }
}
