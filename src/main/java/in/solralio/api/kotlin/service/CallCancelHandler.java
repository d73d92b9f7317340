/*
 * A one-argument function object that, when invoked, cancels the wrapped Retrofit call if the
 * given coroutine job has been cancelled. The argument passed to invoke is ignored.
 */
package in.solralio.api.kotlin.service;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import retrofit2.Call;

/**
 * Cancels the Retrofit call if the coroutine is cancelled.
 */
public final class CallCancelHandler extends Lambda implements Function1 {
    /**
     * Selects a switch branch in invoke. Both branches do the same thing, so every value behaves
     * the same.
     */
    public final int kind;

    public final Job job;
    public final Call call;

    public CallCancelHandler(Job job, Call call, int kind) {
        super(1);
        this.kind = kind;
        this.job = job;
        this.call = call;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                if (this.job.isCancelled()) {
                    this.call.cancel();
                }
                return Unit.INSTANCE;
            default:
                if (this.job.isCancelled()) {
                    this.call.cancel();
                }
                return Unit.INSTANCE;
        }
    }
}
