// Stand-in for lifecycle-runtime-compose (built on Jetpack Compose): the receiver of a
// LifecycleStartEffect; onStopOrDispose gives the block that runs on ON_STOP or when the effect leaves.
package androidx.lifecycle.compose;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function0;

public class LifecycleStartStopEffectScope {
    public final Lifecycle lifecycle;

    public LifecycleStartStopEffectScope(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public Function0 onStopOrDispose(Function0 block) {
        return block;
    }
}
