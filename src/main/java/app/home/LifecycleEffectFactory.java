/*
 * A DisposableEffect body that registers a LifecycleResumeObserver on the owner and returns a
 * DisposableAction to remove it. The observer calls onEvent on each resume. The observer and
 * disposer variants are derived from this class's variant, so the effect's setup and cleanup stay
 * paired on the same owner and observer instance.
 */
package app.home;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LifecycleEffectFactory implements Function1 {
    // Selects which observer/disposable variant is created.
    public final int variant;

    public final Function0 onEvent;
    public final LifecycleOwner owner;

    public LifecycleEffectFactory(LifecycleOwner lifecycleOwner, Function0 function0, int i) {
        this.variant = i;
        this.owner = lifecycleOwner;
        this.onEvent = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        DisposableEffectResult result;
        int i = this.variant;
        DisposableEffectScope scope = (DisposableEffectScope) obj;
        // Variants 0 and 1 pass the same number to both objects. Any other value builds observer
        // variant 2 and disposer variant 6. All three disposer cases remove the observer from the
        // owner.
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                LifecycleResumeObserver lifecycleResumeObserver = new LifecycleResumeObserver(this.onEvent, 0);
                LifecycleOwner lifecycleOwner = this.owner;
                // The observer is added before the disposer is built. The disposer holds this same
                // owner and observer, so dispose removes exactly this instance.
                lifecycleOwner.getLifecycle().addObserver(lifecycleResumeObserver);
                result = new DisposableAction(0, (Object) lifecycleOwner, (Object) lifecycleResumeObserver);
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                LifecycleResumeObserver lifecycleResumeObserver2 = new LifecycleResumeObserver(this.onEvent, 1);
                LifecycleOwner lifecycleOwner2 = this.owner;
                lifecycleOwner2.getLifecycle().addObserver(lifecycleResumeObserver2);
                result = new DisposableAction(1, (Object) lifecycleOwner2, (Object) lifecycleResumeObserver2);
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                LifecycleResumeObserver lifecycleResumeObserver3 = new LifecycleResumeObserver(this.onEvent, 2);
                LifecycleOwner lifecycleOwner3 = this.owner;
                lifecycleOwner3.getLifecycle().addObserver(lifecycleResumeObserver3);
                result = new DisposableAction(6, (Object) lifecycleOwner3, (Object) lifecycleResumeObserver3);
                break;
        }
        return result;
    }
}
