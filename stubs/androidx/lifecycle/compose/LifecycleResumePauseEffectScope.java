// Stand-in for lifecycle-runtime-compose (built on Jetpack Compose): the receiver of a
// LifecycleResumeEffect; onPauseOrDispose gives the block that runs on ON_PAUSE or when the effect leaves.
package androidx.lifecycle.compose;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function0;

public class LifecycleResumePauseEffectScope {
    public final Lifecycle lifecycle;

    public LifecycleResumePauseEffectScope(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public Function0 onPauseOrDispose(Function0 block) {
        return block;
    }
}
