package app.diagno.multitouch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A button of the multitouch retry dialog: kind 1 retries the calibration (the timer starts again
 * and cells left under the pointer are cleared), any other kind fails the drag through the
 * fragment's listener. Either way the dialog is gone.
 */
public final class ButtonClick implements Function0 {
    public final MultitouchFragment fragment;
    public final int kind;

    public ButtonClick(MultitouchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MultitouchFragment fragment = this.fragment;
        fragment.retryDialog = null;
        if (this.kind == 1) {
            if (fragment.timeoutMillis != null) {
                fragment.getTimer().initTimer(fragment.timeoutMillis.longValue() / 100);
            }
            fragment.getTimer().onResume();
            fragment.binding.touchCalibrationView.clearCellsUnderPointer();
        } else if (fragment.calibrationListener != null) {
            fragment.calibrationListener.onDragFailed();
        }
        return Unit.INSTANCE;
    }
}
