/*
 * Turns a lifecycle owner plus an action into a disposable effect. Running the effect adds one
 * observer, and the returned result removes that same observer. kind is kept with the effect, but
 * invoke never reads it.
 */
package composition;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The effect of AppHelpers.OnResumeEffect: while it is in the composition, onResumeAction runs each
 * time the lifecycle owner resumes; leaving the composition removes the observer.
 */
public final class LifecycleResumeEffect implements Function1 {
    public final LifecycleOwner lifecycleOwner;
    public final Function0 onResumeAction;
    public final int kind;

    public LifecycleResumeEffect(LifecycleOwner lifecycleOwner, Function0 onResumeAction, int kind) {
        this.lifecycleOwner = lifecycleOwner;
        this.onResumeAction = onResumeAction;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object disposableEffectScope) {
        LifecycleEventObserver observer = (source, event) -> {
            // Only ON_RESUME runs the action; ON_START, ON_PAUSE and every other event is ignored.
            if (event == Lifecycle.Event.ON_RESUME) {
                this.onResumeAction.invoke();
            }
        };
        // A lifecycle that is already resumed replays its events to a newly added observer, so the
        // action runs once at this point too.
        this.lifecycleOwner.getLifecycle().addObserver(observer);
        // The lambda captures the one observer instance, so disposal removes exactly what was
        // added.
        return (DisposableEffectResult) () -> this.lifecycleOwner.getLifecycle().removeObserver(observer);
    }
}
