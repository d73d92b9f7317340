/*
 * A coroutine body, run as a composition start effect, that asks for the camera permission when no
 * answer is kept yet. create copies the held state, launcher and kind onto a new continuation, and
 * invoke then runs that copy at once. The body never suspends, so each run finishes at once.
 */
package permissioneffect;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.Z_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * The scanning screen's start effect (kind 5): while no camera permission answer is kept, asks for
 * the permission once.
 */
public final class LaunchPermissionEffect extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The kept permission answer; null means none has arrived yet.
     */
    public final Z_2 pendingResult;
    public final ActivityResultLauncher launcher;
    /**
     * Passed on to each copy; the body itself does not branch on it.
     */
    public final int kind;

    public LaunchPermissionEffect(Z_2 pendingResult, ActivityResultLauncher launcher, Continuation continuation, int kind) {
        super(2, continuation);
        this.pendingResult = pendingResult;
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchPermissionEffect(this.pendingResult, this.launcher, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy for this scope and runs it at once, returning Unit.
        return ((LaunchPermissionEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        // Once any answer is kept, running the effect again asks nothing.
        if (this.pendingResult.getValue() == null) {
            this.launcher.launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
