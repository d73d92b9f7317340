package app.diagno.calibration;

import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * State of the calibration drag test: its timer's ticks show as progressTime, and a timeout fails
 * the drag through dragListener.
 */
public final class DragTestController {
    public CalibrationTestListener dragListener;
    public final MutableStateFlow progressTime = StateFlowKt.MutableStateFlow(0);
}
