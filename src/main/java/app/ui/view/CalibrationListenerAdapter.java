package app.ui.view;

import app.diagno.events.FragmentState;

import in.dortavel.diagno.core.events.custom.CustomUIEvent;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.display.tests.boxmultitouch.BoxMultitouchViewModel;
import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The calibration view's listener for a multitouch view model; kind 1 is the box multitouch test.
 * Finishing the calibration, a failed drag or closing the screen answers the pending custom UI
 * event with false, marks the fragment DESTROYED and resumes the test, which posts its results.
 */
public final class CalibrationListenerAdapter implements CalibrationTestListener {
    public final int kind;
    public final Object target;

    public CalibrationListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRowCount(int rows, int columns) {
    }

    @Override
    public void onStartCalibrationTest() {
    }

    @Override
    public void onDoneCalibrationTest() {
        finish(Boolean.TRUE);
    }

    @Override
    public void onDragFailed() {
        finish(Boolean.FALSE);
    }

    @Override
    public void onMultitouchStart() {
        ((BoxMultitouchViewModel) this.target).getMultitouch().setValue(Boolean.TRUE);
    }

    @Override
    public void onDismissed() {
        finish(null);
    }

    /**
     * passed, when not null, is written to both the calibration and the drag flags first.
     */
    private void finish(Boolean passed) {
        BoxMultitouchViewModel viewModel = (BoxMultitouchViewModel) this.target;
        CustomUIEvent event = (CustomUIEvent) viewModel.getCustomUIEvent().getValue();
        if (event != null) {
            Function1 onResolved = event.getOnResolved();
            if (onResolved != null) {
                onResolved.invoke(Boolean.FALSE);
            }
        }
        viewModel.getCustomUIEventLive().setValue(null);
        if (passed != null) {
            viewModel.getCalibration().setValue(passed);
            viewModel.getDrag().setValue(passed);
        }
        viewModel.fragmentState = FragmentState.DESTROYED;
        viewModel.onResume(DiagnoState.Resumed.INSTANCE, started -> Unit.INSTANCE);
    }
}
