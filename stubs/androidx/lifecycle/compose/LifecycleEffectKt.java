// Stand-in for lifecycle-runtime-compose (built on Jetpack Compose): the lifecycle effects under
// their minified names. c: LifecycleEventEffect's observer; e/s: the start/stop and resume/pause
// effects' observers; m/f: their composables (one DisposableEffect per owner and scope).
package androidx.lifecycle.compose;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LifecycleEffectKt {
    private LifecycleEffectKt() {
    }

    /** LifecycleEventEffect: runs the latest onEvent each time the owner reaches event. */
    public static DisposableEffectResult c(LifecycleOwner owner, Lifecycle.Event event, State onEvent, DisposableEffectScope scope) {
        LifecycleEventObserver observer = (source, e) -> {
            if (e == event) {
                ((Function0) onEvent.getValue()).invoke();
            }
        };
        owner.getLifecycle().addObserver(observer);
        return () -> owner.getLifecycle().removeObserver(observer);
    }

    /** LifecycleStartEffect's observer: effects on ON_START, their stop block on ON_STOP or dispose. */
    public static DisposableEffectResult e(LifecycleOwner owner, LifecycleStartStopEffectScope scope, Function1 effects,
            DisposableEffectScope disposableScope) {
        return pair(owner, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP, scope, effects);
    }

    /** LifecycleResumeEffect's observer: effects on ON_RESUME, their pause block on ON_PAUSE or dispose. */
    public static DisposableEffectResult s(LifecycleOwner owner, LifecycleResumePauseEffectScope scope, Function1 effects,
            DisposableEffectScope disposableScope) {
        return pair(owner, Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_PAUSE, scope, effects);
    }

    /** LifecycleStartEffect's body. */
    public static Object m(LifecycleOwner owner, LifecycleStartStopEffectScope scope, Function1 effects, int changed, k_2 composer, int unused) {
        u_2.d(Arrays.asList(owner, scope), (Function1<DisposableEffectScope, DisposableEffectResult>) ds -> e(owner, scope, effects, ds), composer);
        return Unit.INSTANCE;
    }

    /** LifecycleResumeEffect's body. */
    public static Object f(LifecycleOwner owner, LifecycleResumePauseEffectScope scope, Function1 effects, int changed, k_2 composer, int unused) {
        u_2.d(Arrays.asList(owner, scope), (Function1<DisposableEffectScope, DisposableEffectResult>) ds -> s(owner, scope, effects, ds), composer);
        return Unit.INSTANCE;
    }

    private static DisposableEffectResult pair(LifecycleOwner owner, Lifecycle.Event on, Lifecycle.Event off, Object scope, Function1 effects) {
        Function0[] pending = new Function0[1];
        LifecycleEventObserver observer = (source, event) -> {
            if (event == on) {
                pending[0] = (Function0) effects.invoke(scope);
            } else if (event == off && pending[0] != null) {
                Function0 stop = pending[0];
                pending[0] = null;
                stop.invoke();
            }
        };
        owner.getLifecycle().addObserver(observer);
        return () -> {
            owner.getLifecycle().removeObserver(observer);
            if (pending[0] != null) {
                Function0 stop = pending[0];
                pending[0] = null;
                stop.invoke();
            }
        };
    }
}
