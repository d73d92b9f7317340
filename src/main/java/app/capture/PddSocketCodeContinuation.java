/*
 * Keeps the suspended state of CaptureViewModel.getPddSocketCode. On resume, it records the result
 * and re-enters that method with itself.
 */
package app.capture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import in.dortavel.capture.camera.CaptureViewModel;

import kotlin.coroutines.Continuation;

public final class PddSocketCodeContinuation extends ContinuationImpl {
    public final CaptureViewModel model;
    public Object result;
    public int label;

    public PddSocketCodeContinuation(CaptureViewModel captureViewModel, Continuation continuation) {
        super(continuation);
        this.model = captureViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null, and this continuation supplies the saved step and
        // result.
        return this.model.getPddSocketCode(null, null, this);
    }
}
