package melviVan;

import app.di.TimerEventHandler;

import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;

import multitouch.MultitouchFragment;

/**
 * The multitouch dialog's calibration view listener (kind 11): the calibration timer stops once
 * the grid is started or finished, a failed drag offers a retry, and every event is handed on to
 * the dialog's test listener.
 */
public final class TestViewModelData implements CalibrationTestListener {
    public final int kind;
    public final MultitouchFragment fragment;

    public TestViewModelData(int kind, MultitouchFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onRowCount(int rows, int columns) {
    }

    @Override
    public void onStartCalibrationTest() {
        this.fragment.isStarted.setValue(Boolean.TRUE);
        this.fragment.getTimer().onStop();
        if (this.fragment.testListener != null) {
            this.fragment.testListener.onStartCalibrationTest();
        }
    }

    @Override
    public void onDoneCalibrationTest() {
        this.fragment.getTimer().onStop();
        if (this.fragment.testListener != null) {
            this.fragment.testListener.onDoneCalibrationTest();
        }
    }

    @Override
    public void onDragFailed() {
        this.fragment.getTimer().onStop();
        TimerEventHandler.showRetryDialog(this.fragment);
    }

    @Override
    public void onMultitouchStart() {
        if (this.fragment.testListener != null) {
            this.fragment.testListener.onMultitouchStart();
        }
    }

    @Override
    public void onDismissed() {
        if (this.fragment.testListener != null) {
            this.fragment.testListener.onDismissed();
        }
    }
}
