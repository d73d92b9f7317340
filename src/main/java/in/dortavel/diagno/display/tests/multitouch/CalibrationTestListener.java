package in.dortavel.diagno.display.tests.multitouch;

/**
 * Hears the calibration view of the multitouch tests: the grid's size, the start and end of the
 * calibration, a failed drag, the start of the multitouch step and the dialog's dismissal.
 */
public interface CalibrationTestListener {
    void onRowCount(int rows, int columns);

    void onStartCalibrationTest();

    void onDoneCalibrationTest();

    void onDragFailed();

    void onMultitouchStart();

    void onDismissed();
}
