/*
 * A lifecycle observer that runs onEvent whenever the observed owner reaches ON_RESUME and ignores
 * all other events. LifecycleEffectFactory adds it to an owner, and DisposableAction removes it on
 * dispose.
 */
package app.home;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleResumeObserver implements LifecycleEventObserver {
    // Selects which lambda body runs.
    public final int variant;

    public final Function0 onEvent;

    public LifecycleResumeObserver(Function0 function0, int i) {
        this.variant = i;
        this.onEvent = function0;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int i = this.variant;
        Function0 function0 = this.onEvent;
        // All three branches are identical: each null-checks both arguments and reacts only to
        // ON_RESUME.
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "<unused var>");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
                // This fires on every resume while the observer stays registered, so onEvent can
                // run many times. If the owner is already resumed when addObserver is called, the
                // observer also gets ON_RESUME right away.
                if (event == Lifecycle.Event.ON_RESUME) {
                    function0.invoke();
                    return;
                }
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "<unused var>");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
                if (event == Lifecycle.Event.ON_RESUME) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "<unused var>");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
                if (event == Lifecycle.Event.ON_RESUME) {
                    function0.invoke();
                    return;
                }
                return;
        }
    }
}
