package melviVan;

import in.dortavel.diagno.display.tests.multitouch.MultitouchTestListener;

import multitouch.MultitouchFragment;

/**
 * The multitouch dialog's swipe-up view listener (kind 11): it shows or hides the dialog's
 * controls with the swipe item, and once the multi-finger swipe is done it reports the multitouch
 * step and starts the calibration timer from the full time.
 */
public final class MultitouchEventHandler implements MultitouchTestListener {
    public final int kind;
    public final MultitouchFragment fragment;

    public MultitouchEventHandler(int kind, MultitouchFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChangeMtItemVisibility(boolean isVisible) {
        this.fragment.setControlsVisible(isVisible);
    }

    @Override
    public void onMultitouchComplete() {
        if (this.fragment.testListener != null) {
            this.fragment.testListener.onMultitouchStart();
        }
        this.fragment.initTimer(this.fragment.timeoutMillis);
        this.fragment.getTimer().onResume();
    }
}
