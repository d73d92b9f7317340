/*
 * Reports a failure from inside a coroutine. It marks the callback complete, delivers an error
 * built from the throwable with no response, and then resumes a stored outer continuation with
 * Unit. That outer continuation is separate from the lambda's own completion continuation, which
 * goes to the superclass.
 */
package in.solralio.api.kotlin.service;

import callback.Callback2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine that handles an API error by calling the callback.
 */
public final class ErrorCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Continuation continuation;
    public final Callback2 callback;
    public final Throwable error;

    public ErrorCallbackCoroutine(Continuation resumeHandle, Callback2 callback2, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.continuation = resumeHandle;
        this.callback = callback2;
        this.error = th;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create and runs it straight away.
        return ((ErrorCallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the lambda is started with a failed result, this rethrows it before the callback is
        // touched.
        ResultKt.throwOnFailure(obj);
        Callback2 callback2 = this.callback;
        // onComplete runs before deliver, the same order that ResponseHandlingCoroutine uses.
        callback2.onComplete();
        callback2.deliver(Callback2.error(null, this.error));
        // Resuming the stored continuation lets whoever is waiting on this error path continue.
        this.continuation.resumeWith(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorCallbackCoroutine(this.continuation, this.callback, this.error, continuation);
    }
}
