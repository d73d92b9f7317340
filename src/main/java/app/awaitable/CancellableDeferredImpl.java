/*
 * Adapts a coroutine built on ig.a_2 to the Awaitable and Resumable contracts by forwarding
 * awaiting, reading, iteration and completion to one shared b_2 object. The job callbacks Z, a0
 * and y all end in state.h, and only y passes true as its flag. registerHandler works directly on
 * that object's atomic Q slot. It installs a handler into an empty slot, runs it at once when the
 * slot holds d_2.q, and throws otherwise.
 */
package app.awaitable;

import androidx.compose.foundation.lazy.layout.s_2;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.awaitable.a_2;
import app.awaitable.b_2;
import app.awaitable.d_2;
import app.awaitable.f_2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.JobCancellationException;

public final class CancellableDeferredImpl extends ig.a_2 implements AwaitableScope, f_2 {
    /**
     * Shared by every forwarding method; no method here replaces it.
     */
    public final b_2 state;

    public CancellableDeferredImpl(Nf.h_2 coroutineContext, b_2 awaitableState) {
        super(coroutineContext, true);
        this.state = awaitableState;
    }

    @Override
    public final void Z(Throwable th, boolean z) {
        // The throwable goes on to ig.z.n only when state.h returns false and z is false; either
        // condition alone suppresses it.
        if (!this.state.h(th, false) && !z) {
            ig.z.n(z_2, th);
        }
    }

    @Override
    public final void a0(Object obj) {
        // The cast throws ClassCastException for any value that is not Unit, before the state is
        // touched.
        kotlin.Unit unit = (kotlin.Unit) obj;
        this.state.h(null, false);
    }

    @Override
    public final void y(CancellationException cancellationException) {
        // The state is told first, with the flag set, and only then does the job's own
        // cancellation run through x.
        this.state.h(cancellationException, true);
        x(cancellationException);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // Repeated calls after cancellation do nothing, so the state sees only the first
        // cancellation.
        if (!isCancelled()) {
            if (cancellationException == null) {
                // A null argument is replaced by a JobCancellationException built from A() that
                // points back at this job.
                cancellationException = new JobCancellationException(A(), null, this);
            }
            y(cancellationException);
        }
    }

    public final boolean completeExceptionally(Throwable th) {
        return this.state.h(th, false);
    }

    @Override
    public final Object await(kotlin.coroutines.jvm.internal.SuspendLambda continuation) {
        return this.state.d(continuation);
    }

    public final void registerHandler(s_2 completionHandler) {
        b_2 awaitableState = this.state;
        awaitableState.getClass();
        // The Q field of the shared state is the single handler slot that every compareAndSet
        // below targets.
        AtomicReferenceFieldUpdater<b_2, Object> atomicReferenceFieldUpdater = b_2.Q;
        // Install the handler if none is set yet.
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(awaitableState, null, completionHandler)) {
                return;
            }
        } while (atomicReferenceFieldUpdater.get(awaitableState) == null);
        // If the state is already closed, mark the handler as invoked and run it right away.
        Object obj;
        while (true) {
            obj = atomicReferenceFieldUpdater.get(awaitableState);
            M5.f_2 pending = d_2.q;
            if (obj != pending) {
                break;
            }
            M5.f_2 invoked = d_2.r;
            do {
                // Swapping d_2.q for d_2.r before the call ensures that the handler runs only on
                // the thread that wins this swap, and it receives state.m().
                if (atomicReferenceFieldUpdater.compareAndSet(awaitableState, pending, invoked)) {
                    completionHandler.invoke(awaitableState.m());
                    return;
                }
            } while (atomicReferenceFieldUpdater.get(awaitableState) == pending);
        }
        // d_2.r and any other occupant give different messages, so the exception shows whether the
        // earlier handler has already run.
        if (obj == d_2.r) {
            throw new IllegalStateException("Another handler was already registered and successfully invoked");
        }
        throw new IllegalStateException(("Another handler is already registered: " + obj).toString());
    }

    @Override
    public final a_2 iterator() {
        b_2 awaitableState = this.state;
        awaitableState.getClass();
        return new a_2(awaitableState);
    }

    @Override
    public final Object getValue() {
        return this.state.g();
    }

    @Override
    public final Object complete(Object obj) {
        return this.state.o(obj);
    }

    @Override
    public final Object completeWith(Object obj, Continuation continuation) {
        return this.state.p(obj, continuation);
    }
}
