/*
 * Keeps the suspended state of CaptureViewModel.getSecondaryAppStatus. On resume, it stores the
 * result and calls that method again with itself.
 */
package app.capture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import in.dortavel.capture.camera.CaptureViewModel;

import kotlin.coroutines.Continuation;

public final class SecondaryAppStatusContinuation extends ContinuationImpl {
    public final CaptureViewModel model;
    public Object result;
    public int label;

    public SecondaryAppStatusContinuation(CaptureViewModel captureViewModel, Continuation continuation) {
        super(continuation);
        this.model = captureViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All three leading arguments are null; the saved step and result travel in this
        // continuation.
        return this.model.getSecondaryAppStatus(null, null, null, this);
    }
}
