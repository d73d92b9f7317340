/*
 * Bridges a callback-style test to a suspended coroutine: the test calls invoke with its outcome,
 * and the waiting CancellableContinuation resumes at most once. The once rule rests on the
 * BooleanRef, which is passed in, so several resumers built over the same ref race and only the
 * first to fire resumes. Every kind except 4 expects a non-null DiagnoseResult and resumes with it
 * unchanged; kind 4 expects a Throwable and resumes with a fixed skip result instead of an
 * exception.
 */
package app.diagno.camera;

import kotlinx.coroutines.CancellableContinuation;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.TestResultStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Resumes a pending continuation with the first test result it gets; later
 * results are ignored. Kind 4 takes an error instead and resumes with a
 * skipped audio jack result.
 */
public final class ResultResumer implements Function1 {

    /**
     * Branch selector; kinds 0 to 3, 5 to 7 and any other value behave alike, and only 4 differs.
     */
    public final int kind;

    /**
     * Shared one-shot flag; once its element is true, no later invoke on any resumer holding it
     * resumes.
     */
    public final BooleanRef called;
    /**
     * In the result branches a call made after the coroutine is cancelled or done is dropped by
     * the isActive check.
     */
    public final CancellableContinuation continuation;

    public ResultResumer(BooleanRef called, CancellableContinuation continuation, int kind) {
        this.kind = kind;
        this.called = called;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                DiagnoseResult result = (DiagnoseResult) arg;
                // A null result throws NullPointerException here before the flag is touched, so
                // the continuation keeps waiting for a later valid result.
                Intrinsics.checkNotNullParameter(result, "result");
                // The flag is set before resuming, so a call made during resumeWith sees it and
                // does nothing. If the continuation is no longer active, the flag stays unset.
                if (!this.called.element && this.continuation.isActive()) {
                    this.called.element = true;
                    this.continuation.resumeWith(result);
                }
                return Unit.INSTANCE;
            // Identical to kind 0, as are kinds 2, 3, 5, 6, 7 and the default branch.
            case 1:
                DiagnoseResult result2 = (DiagnoseResult) arg;
                Intrinsics.checkNotNullParameter(result2, "result");
                if (!this.called.element && this.continuation.isActive()) {
                    this.called.element = true;
                    this.continuation.resumeWith(result2);
                }
                return Unit.INSTANCE;
            case 2:
                DiagnoseResult result3 = (DiagnoseResult) arg;
                Intrinsics.checkNotNullParameter(result3, "result");
                if (!this.called.element && this.continuation.isActive()) {
                    this.called.element = true;
                    this.continuation.resumeWith(result3);
                }
                return Unit.INSTANCE;
            case 3:
                DiagnoseResult result4 = (DiagnoseResult) arg;
                Intrinsics.checkNotNullParameter(result4, "result");
                if (!this.called.element && this.continuation.isActive()) {
                    this.called.element = true;
                    this.continuation.resumeWith(result4);
                }
                return Unit.INSTANCE;
            case 4:
                // The throwable itself is never read: any error, whatever its type, ends the wait
                // with a skipped audio jack result, so the coroutine resumes normally instead of
                // rethrowing.
                Throwable err = (Throwable) arg;
                // Unlike the other branches, this one does not check isActive and does not
                // null-check its argument.
                if (!this.called.element) {
                    this.called.element = true;
                    DiagnoseResult result5 = new DiagnoseResult("audio_jack", "aj", TestResultStatus.SKIP.INSTANCE, null, null, false, 56, null);
                    this.continuation.resumeWith(result5);
                }
                return Unit.INSTANCE;
            case 5:
                DiagnoseResult result6 = (DiagnoseResult) arg;
                Intrinsics.checkNotNullParameter(result6, "result");
                if (!this.called.element && this.continuation.isActive()) {
                    this.called.element = true;
                    this.continuation.resumeWith(result6);
                }
                return Unit.INSTANCE;
            case 6:
                DiagnoseResult result7 = (DiagnoseResult) arg;
                Intrinsics.checkNotNullParameter(result7, "result");
                if (!this.called.element && this.continuation.isActive()) {
                    this.called.element = true;
                    this.continuation.resumeWith(result7);
                }
                return Unit.INSTANCE;
            case 7:
                DiagnoseResult result8 = (DiagnoseResult) arg;
                Intrinsics.checkNotNullParameter(result8, "result");
                if (!this.called.element && this.continuation.isActive()) {
                    this.called.element = true;
                    this.continuation.resumeWith(result8);
                }
                return Unit.INSTANCE;
            // Any kind above 7 or below 0 lands here and behaves like kind 0.
            default:
                DiagnoseResult result9 = (DiagnoseResult) arg;
                Intrinsics.checkNotNullParameter(result9, "result");
                if (!this.called.element && this.continuation.isActive()) {
                    this.called.element = true;
                    this.continuation.resumeWith(result9);
                }
                return Unit.INSTANCE;
        }
    }
}
