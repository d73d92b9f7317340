package in.dortavel.diagno.display.tests.multitouch;

import in.dortavel.diagno.core.data.result.DiagnoseResult;

import java.util.List;

/**
 * Hears the end of the quick multitouch test: whether calibration passed, and the result of each
 * sub-test.
 */
public interface MultitouchListener {
    void onComplete(Boolean passed, List<DiagnoseResult> results);
}
