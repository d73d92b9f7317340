/*
 * Zero-argument callbacks acting on a MultitouchFragment, chosen by kind. Kind 0 builds the
 * fragment's CshTimer for its lazy field. Kind 1 clears the dialog reference, restarts the
 * countdown from the stored timeout and clears the cells under the pointer. Any other kind clears
 * the dialog reference and reports a failed drag.
 */
package multitouch;

import kotlin.Unit;

import app.di.TimerEventHandler;
import in.dortavel.diagno.core.timer.CshTimer;
import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;
import in.dortavel.diagno.display.ui.databinding.CshFragmentMultitouchBinding;

import kotlin.jvm.functions.Function0;

public final class TimerCallback implements Function0 {
    public final int kind;
    public final MultitouchFragment fragment;

    public TimerCallback(MultitouchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Invoked by the fragment's timerLazy, so this runs once, on the first getTimer()
                // call.
                return new CshTimer(new TimerEventHandler(14, this.fragment));
            case 1:
                MultitouchFragment multitouchFragment = this.fragment;
                multitouchFragment.dialog = null;
                // Re-init comes before resume, as with the skip button, so a null timeout resumes
                // the timer unchanged.
                multitouchFragment.initTimer(multitouchFragment.timeoutMillis);
                multitouchFragment.getTimer().onResume();
                CshFragmentMultitouchBinding cshFragmentMultitouchBinding = multitouchFragment.binding;
                cshFragmentMultitouchBinding.touchCalibrationView.clearCellsUnderPointer();
                return unit;
            default:
                MultitouchFragment multitouchFragment2 = this.fragment;
                // Returns null instead of Unit when no test listener is set, so the caller gets
                // Unit only when onDragFailed was called.
                Unit result = null;
                multitouchFragment2.dialog = null;
                CalibrationTestListener calibrationTestListener = multitouchFragment2.testListener;
                if (calibrationTestListener != null) {
                    calibrationTestListener.onDragFailed();
                    result = unit;
                }
                return result;
        }
    }
}
